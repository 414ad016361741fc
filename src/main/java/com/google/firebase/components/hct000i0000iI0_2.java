/*
 * Provider that returns either an OptionalProvider result or an empty set, chosen by the kind
 * code.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class hct000i0000iI0_2 implements Provider {
  public final int hct0000i000000I;

  public hct000i0000iI0_2(int kind) {
    this.hct0000i000000I = kind;
  }

  @Override // com.google.firebase.inject.Provider
  public final Object get() {
    switch (this.hct0000i000000I) {
      case 0:
        return OptionalProvider.hct0000i000000I();
      default:
        // Collections.emptySet() is immutable, so adding to the returned set throws
        // UnsupportedOperationException.
        return Collections.emptySet();
    }
  }
}
