/*
 * Carries the item for LanguageItem.send across a suspension. Resuming stores the incoming result,
 * ORs the top bit into the label and calls send with itself.
 */
package app.flow;

import coroutines.ResumableContinuation;

public final class SendContinuation extends ResumableContinuation {

    public final LanguageItem owner;
    public int getValue;
    public Object result;
    public LanguageItem item;

    public SendContinuation(LanguageItem languageItem, ResumableContinuation completion) {
        super(completion);
        this.owner = languageItem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.getValue |= Integer.MIN_VALUE;
        return this.owner.send(this);
    }
}
