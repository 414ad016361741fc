package app.flow2;

import kotlin.coroutines.Continuation;

/**
 * Subclasses decide slot allocation and hand back the continuations tied to a slot.
 */
public abstract class SlotPolicy {
   public abstract boolean canAllocate(FlowSlot slot);

   public abstract Continuation[] takeContinuations(FlowSlot slot);
}
