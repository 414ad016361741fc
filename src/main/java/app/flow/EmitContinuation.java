/*
 * Resumes a FlowCollector's emit. It stores the incoming result, flags the label's top bit and
 * calls emit again with a null value and itself as the continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {

    public final FlowCollector scope;
    public int getValue;
    public Object result;

    public EmitContinuation(FlowCollector flowProducerScope, Continuation continuation) {
        super(continuation);
        this.scope = flowProducerScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The step number in the low bits is kept, so label 1 becomes 0x80000001.
        this.getValue |= Integer.MIN_VALUE;
        return this.scope.emit(null, this);
    }
}
