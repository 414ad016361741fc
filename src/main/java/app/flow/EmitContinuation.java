package app.flow;

import coroutines.ResumableContinuation;
import kotlin.coroutines.Continuation;

/**
 * Keeps the producer scope and the last result so that emit can be re-entered.
 */
public final class EmitContinuation extends ResumableContinuation {

    public final FlowProducerScope scope;
    public int getValue;
    public Object result;

    public EmitContinuation(FlowProducerScope flowProducerScope, Continuation continuation) {
        super(continuation);
        this.scope = flowProducerScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on getValue without clearing its lower bits.
        this.getValue |= Integer.MIN_VALUE;
        // The value argument is null, so resuming relies on this continuation's own state.
        return this.scope.emit(null, this);
    }
}
