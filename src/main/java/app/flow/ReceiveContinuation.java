/*
 * Keeps a PayFinishReceiver, an item and one saved object for LanguageItem.receive across a
 * suspension. On resume it stores the result and flags the label.
 */
package app.flow;

import coroutines.ResumableContinuation;
import payment.PayFinishReceiver;

public final class ReceiveContinuation extends ResumableContinuation {

    public final LanguageItem owner;
    public int getValue;
    public Object result;
    public PayFinishReceiver receiver;
    public LanguageItem item;
    public Object saved;

    public ReceiveContinuation(LanguageItem languageItem, ResumableContinuation completion) {
        super(completion);
        this.owner = languageItem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.getValue |= Integer.MIN_VALUE;
        // Because receive is called through the class, the owner is passed in explicitly, followed
        // by null and this continuation.
        return LanguageItem.receive(this.owner, null, this);
    }
}
