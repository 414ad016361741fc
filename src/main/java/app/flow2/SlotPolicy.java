/*
 * Abstract policy over an AbstractSharedFlow that decides whether a slot can be allocated and
 * takes an array of continuations from it.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

public abstract class SlotPolicy {
   public abstract boolean canAllocate(AbstractSharedFlow slot);

   public abstract Continuation[] takeContinuations(AbstractSharedFlow slot);
}
