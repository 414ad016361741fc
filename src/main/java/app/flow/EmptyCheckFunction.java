/*
 * A two-argument suspend lambda that tests a FlowState against a fixed expected state. invoke
 * builds a fresh instance that holds the argument and runs its body at once. The body returns a
 * Boolean without ever suspending.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptyCheckFunction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FlowState expected;
    public Object getValue;

    public EmptyCheckFunction(FlowState flowState, Continuation continuation) {
        super(2, continuation);
        this.expected = flowState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance for each call keeps the captured argument in getValue from being shared
        // between calls.
        EmptyCheckFunction emptyCheckFunction = new EmptyCheckFunction(this.expected, continuation);
        emptyCheckFunction.getValue = obj;
        return emptyCheckFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlowState flowState = (FlowState) obj;
        Continuation continuation = (Continuation) obj2;
        EmptyCheckFunction emptyCheckFunction = new EmptyCheckFunction(this.expected, continuation);
        emptyCheckFunction.getValue = flowState;
        // Runs at once with Unit as the incoming result.
        return emptyCheckFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result carries a failure, it is rethrown before any comparison is made.
        ResultKt.throwOnFailure(result);
        // For example, expected DoneState.INSTANCE with argument DoneState.INSTANCE gives true. A
        // separate FailedState built with the same error is a different object, so it gives false.
        FlowState flowState = (FlowState) this.getValue;
        FlowState flowState2 = this.expected;
        // True only for the very same state, unless that state is an indexed value or still pending
        return Boolean.valueOf(!(flowState2 instanceof IndexedValue) && !(flowState2 instanceof PendingState) && flowState == flowState2);
    }
}
