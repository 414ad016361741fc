/*
 * Runs commands in one of two modes fixed at construction: mode 0 posts each command to the main
 * thread through the owning WorkManagerTaskExecutor, and mode 1 runs it inline while counting
 * per-thread nesting in a ThreadLocal, handing it to the bolts background executor once that count
 * passes 15.
 */
package androidx.work.impl.utils.taskexecutor;

import bolts.Task;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that either posts tasks to the main thread or runs them
 * inline up to a fixed nesting depth.
 */

public final class MainThreadOrImmediateExecutor implements Executor {

    public final int mode;
    /**
     * Holds the WorkManagerTaskExecutor in mode 0 and the ThreadLocal depth counter in mode 1.
     */
    public Object taskExecutorOrDepth;

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                ((WorkManagerTaskExecutor) taskExecutorOrDepth).postToMainThread(command);
                return;
            default:
                ThreadLocal threadLocal = (ThreadLocal) taskExecutorOrDepth;
                Integer num = (Integer) threadLocal.get();
                if (num == null) {
                    num = 0;
                }
                // A first call on a thread reads null, stores 1 and runs inline; the sixteenth
                // nested call stores 16 and is handed off.
                int intValue = num.intValue() + 1;
                threadLocal.set(Integer.valueOf(intValue));
                try {
                    if (intValue <= 15) {
                        command.run();
                    } else {
                        // Nested too deeply: hand the task off instead of running it inline.
                        Task.BACKGROUND_EXECUTOR.execute(command);
                    }
                } finally {
                    // Runs in finally, so the depth is restored even when the command throws.
                    decrementDepth();
                }
                return;
        }
    }

    public void decrementDepth() {
        ThreadLocal threadLocal = (ThreadLocal) taskExecutorOrDepth;
        Integer num = (Integer) threadLocal.get();
        if (num == null) {
            num = 0;
        }
        int intValue = num.intValue() - 1;
        // Removing the entry at zero leaves nothing stale on the thread once nested calls unwind.
        if (intValue == 0) {
            threadLocal.remove();
        } else {
            threadLocal.set(Integer.valueOf(intValue));
        }
    }

    public MainThreadOrImmediateExecutor() {
        this.mode = 1;
        this.taskExecutorOrDepth = new ThreadLocal();
    }

    public MainThreadOrImmediateExecutor(WorkManagerTaskExecutor taskExecutor) {
        this.mode = 0;
        this.taskExecutorOrDepth = taskExecutor;
    }
}
