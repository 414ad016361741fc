/*
 * Provider whose get passes the stored source to ComponentDiscovery or FirebaseInstallations,
 * according to the kind code.
 */
package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class hct000i00000iI_2 implements Provider {
  public final int hct0000i000000I;

  public final Object hct000i00000iI;

  public hct000i00000iI_2(Object source, int kind) {
    this.hct0000i000000I = kind;
    this.hct000i00000iI = source;
  }

  @Override // com.google.firebase.inject.Provider
  public final Object get() {
    // The source is cast only here, so a source of the wrong type for its kind (a String for kind
    // 0, a FirebaseApp otherwise) fails with ClassCastException at get time, not at construction.
    switch (this.hct0000i000000I) {
      case 0:
        return ComponentDiscovery.hct0000i000000I((String) this.hct000i00000iI);
      default:
        return FirebaseInstallations.hct000i0000i0I((FirebaseApp) this.hct000i00000iI);
    }
  }
}
