/*
 * Provider that, on each get, hands the stored registrar to one of two static methods chosen by
 * the kind code.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class hct000i00000I0_2 implements Provider {
  public final int hct0000i000000I;

  public final ComponentRegistrar hct000i00000iI;

  public hct000i00000I0_2(ComponentRegistrar registrar, int kind) {
    this.hct0000i000000I = kind;
    this.hct000i00000iI = registrar;
  }

  @Override // com.google.firebase.inject.Provider
  public final Object get() {
    // Only kind 0 reaches the ComponentRuntime method directly; every other kind goes to the
    // Builder method.
    switch (this.hct0000i000000I) {
      case 0:
        return ComponentRuntime.hct000i00000I0(this.hct000i00000iI);
      default:
        return ComponentRuntime.Builder.hct0000i000000I(this.hct000i00000iI);
    }
  }
}
