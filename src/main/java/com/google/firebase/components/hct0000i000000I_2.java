/*
 * Component factory whose create call picks one of five static Component methods by the kind code
 * fixed at construction, passing along the stored source object and the container.
 */
package com.google.firebase.components;

public final class hct0000i000000I_2 implements ComponentFactory {
  public final int hct0000i000000I;

  public final Object hct000i00000iI;

  public hct0000i000000I_2(Object source, int kind) {
    this.hct0000i000000I = kind;
    this.hct000i00000iI = source;
  }

  @Override // com.google.firebase.components.ComponentFactory
  public final Object create(ComponentContainer factory) {
    // Kinds 0 to 3 each select their own method; any other value, negative ones included, falls
    // through to the default branch.
    switch (this.hct0000i000000I) {
      case 0:
        return Component.hct000i00000I0(this.hct000i00000iI, factory);
      case 1:
        return Component.hct000i0000i0I(this.hct000i00000iI, factory);
      case 2:
        return Component.hct000i00000I(this.hct000i00000iI, factory);
      case 3:
        return Component.hct000i00000iI(this.hct000i00000iI, factory);
      default:
        return Component.hct0000i000000I(this.hct000i00000iI, factory);
    }
  }
}
