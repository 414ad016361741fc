/*
 * Holds an item and two saved objects for LanguageItem.zip. On resume it records the result, flags
 * the label and calls zip with two nulls and itself.
 */
package app.flow;

import coroutines.ResumableContinuation;

public final class ZipContinuation extends ResumableContinuation {

    public final LanguageItem owner;
    public int getValue;
    public Object result;
    public LanguageItem item;
    public Object firstSaved;
    public Object secondSaved;

    public ZipContinuation(LanguageItem languageItem, ResumableContinuation completion) {
        super(completion);
        this.owner = languageItem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The saved step is kept, so label 3 becomes 0x80000003.
        this.getValue |= Integer.MIN_VALUE;
        return this.owner.zip(null, null, this);
    }
}
