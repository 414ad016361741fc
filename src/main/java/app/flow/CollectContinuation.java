/*
 * Holds the locals of LanguageItem.collect across suspensions: an element, an iterator, an item, a
 * Serializable and two saved objects. On resume it stores the incoming result and calls collect
 * again with itself.
 */
package app.flow;

import java.io.Serializable;
import java.util.Iterator;

import coroutines.ResumableContinuation;

public final class CollectContinuation extends ResumableContinuation {

    public final LanguageItem owner;
    public int getValue;
    public Object firstSaved;
    public Object secondSaved;
    public FlowElement element;
    public LanguageItem item;
    public Serializable savedSerializable;
    public Iterator iterator;
    public Object result;

    public CollectContinuation(LanguageItem languageItem, ResumableContinuation completion) {
        super(completion);
        this.owner = languageItem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is ORed in, so the low bits that hold the saved step stay unchanged.
        this.getValue |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
