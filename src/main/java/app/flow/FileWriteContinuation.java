/*
 * Keeps the file, output stream and item for LanguageItem.writeFile across a suspension. Resuming
 * stores the result, flags label and calls writeFile again.
 */
package app.flow;

import java.io.File;
import java.io.FileOutputStream;

import coroutines.ResumableContinuation;

public final class FileWriteContinuation extends ResumableContinuation {

    public final LanguageItem owner;
    /**
     * Unlike the sibling continuations, the int step lives in label here, while getValue holds a
     * stream.
     */
    public FileOutputStream getValue;
    public int label;
    public LanguageItem item;
    public Object result;
    public File file;
    public FileOutputStream outputStream;

    public FileWriteContinuation(LanguageItem languageItem, ResumableContinuation completion) {
        super(completion);
        this.owner = languageItem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null, so anything writeFile needs after resuming must
        // come from these fields.
        return this.owner.writeFile(null, this);
    }
}
