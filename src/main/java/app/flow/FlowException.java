/*
 * An IOException that carries both a message and an underlying cause.
 */
package app.flow;

import java.io.IOException;

public final class FlowException extends IOException {
    public FlowException(String str, Throwable th) {
        super(str, th);
    }
}
