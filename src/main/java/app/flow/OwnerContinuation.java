/*
 * Saves two objects for LanguageItem.continueOwner across a suspension. On resume it stores the
 * result, sets the label's top bit and re-enters continueOwner with itself.
 */
package app.flow;

import coroutines.ResumableContinuation;

public final class OwnerContinuation extends ResumableContinuation {

    public final LanguageItem owner;
    public int getValue;
    public Object firstSaved;
    public Object secondSaved;
    public Object result;

    public OwnerContinuation(LanguageItem languageItem, ResumableContinuation completion) {
        super(completion);
        this.owner = languageItem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.getValue |= Integer.MIN_VALUE;
        return this.owner.continueOwner(this);
    }
}
