/*
 * Keeps an iterator and a saved value for EventTracker.track across suspensions. Resuming stores
 * the result, flags label and calls track with two nulls and itself.
 */
package app.flow;

import java.io.Serializable;
import java.util.Iterator;

import analytics.EventTracker;
import coroutines.ResumableContinuation;
import kotlin.coroutines.Continuation;

public final class IteratorContinuation extends ResumableContinuation {

    public Serializable savedValue;
    public int label;
    public Iterator iterator;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return EventTracker.track(null, null, this);
    }

    /**
     * It holds no owner, since track is reached through the class rather than an instance.
     */
    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }
}
