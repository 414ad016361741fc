/*
 * Deferred task that holds a kind code plus two untyped objects and, when run, casts them and
 * forwards them to a ComponentRuntime or EventBus static method.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class hct000i0000i0I implements Runnable {
  public final int hct0000i000000I;

  public final Object hct000i00000I0;
  public final Object hct000i00000iI;

  public hct000i0000i0I(int kind, Object target, Object payload) {
    this.hct0000i000000I = kind;
    this.hct000i00000I0 = target;
    this.hct000i00000iI = payload;
  }

  @Override // java.lang.Runnable
  public final void run() {
    // Kind 0 expects an OptionalProvider and a Provider, kind 1 a LazySet and a Provider, and any
    // other kind a Map.Entry and an Event; the casts happen only on run, so mismatched arguments
    // surface on whatever thread executes the task.
    switch (this.hct0000i000000I) {
      case 0:
        ComponentRuntime.hct000i00000iI(
            (OptionalProvider) this.hct000i00000I0, (Provider) this.hct000i00000iI);
        return;
      case 1:
        ComponentRuntime.hct000i00000I((LazySet) this.hct000i00000I0, (Provider) this.hct000i00000iI);
        return;
      default:
        EventBus.hct0000i000000I((Map.Entry) this.hct000i00000I0, (Event<?>) this.hct000i00000iI);
        return;
    }
  }
}
