/*
 * A FlowState carrying the Throwable it was built with, which may be null.
 */
package app.flow;

public final class FailedState extends FlowState {

    public final Throwable error;

    public FailedState(Throwable th) {
        this.error = th;
    }
}
