package app.flow;

import java.io.FileInputStream;

import coroutines.ResumableContinuation;

/**
 * Keeps the item and the open FileInputStream for LanguageItem.readFile across a suspension. On
 * resume it records the result, flags the label and re-enters readFile with itself.
 */
public final class FileReadContinuation extends ResumableContinuation {

    public final LanguageItem owner;
    public int getValue;
    public Object result;
    public LanguageItem item;
    public FileInputStream inputStream;

    public FileReadContinuation(LanguageItem languageItem, ResumableContinuation completion) {
        super(completion);
        this.owner = languageItem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set and the step bits are kept, so label 1 becomes 0x80000001.
        this.getValue |= Integer.MIN_VALUE;
        return this.owner.readFile(this);
    }
}
