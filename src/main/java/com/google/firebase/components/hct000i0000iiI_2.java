/*
 * Combines a deferred handler and a registrar processor in one class that keeps no state.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

public final class hct000i0000iiI_2 implements Deferred.DeferredHandler, ComponentRegistrarProcessor {
  @Override // com.google.firebase.inject.Deferred.DeferredHandler
  public void handle(Provider deferredProvider) {
    // Hands the deferred provider straight to the OptionalProvider static method without
    // inspecting it.
    OptionalProvider.hct000i00000I0(deferredProvider);
  }

  @Override // com.google.firebase.components.ComponentRegistrarProcessor
  public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
    // Returns the registrar's own component list as given, with no filtering or copying.
    return componentRegistrar.getComponents();
  }
}
