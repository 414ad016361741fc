package androidx.work.impl.utils.taskexecutor;

import bolts.Task;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that either posts tasks to the main thread or runs them
 * inline up to a fixed nesting depth.
 */

public final class hct0000i000000I_2 implements Executor {

    /**
     * Mode selector set by the constructors. 0 posts each task to the main thread. Any other value
     * runs tasks inline, counting the nesting depth per thread.
     */
    public final int hct0000i000000I;
    /**
     * In mode 0 this is the task executor. Otherwise execute reads it as a ThreadLocal holding the
     * current thread's nesting depth.
     */
    public Object hct000i00000iI;

    @Override
    public final void execute(Runnable command) {
        switch (hct0000i000000I) {
            case 0:
                ((hct000i00000iI_2) hct000i00000iI).postToMainThread(command);
                return;
            default:
                ThreadLocal threadLocal = (ThreadLocal) hct000i00000iI;
                Integer num = (Integer) threadLocal.get();
                if (num == null) {
                    num = 0;
                }
                // A thread with no entry yet counts as depth 0, so the outermost call runs at
                // depth 1.
                int intValue = num.intValue() + 1;
                threadLocal.set(Integer.valueOf(intValue));
                try {
                    // Runs inline up to 15 nested levels. The 16th nested call hands the task to
                    // the shared executor, which bounds stack growth from tasks that schedule more
                    // tasks.
                    if (intValue <= 15) {
                        command.run();
                    } else {
                        // Nested too deeply: hand the task off instead of running it inline.
                        Task.BACKGROUND_EXECUTOR.execute(command);
                    }
                } finally {
                    // Runs in finally so the depth drops even when the command throws.
                    hct0000i000000I();
                }
                return;
        }
    }

    public void hct0000i000000I() {
        ThreadLocal threadLocal = (ThreadLocal) hct000i00000iI;
        Integer num = (Integer) threadLocal.get();
        if (num == null) {
            num = 0;
        }
        int intValue = num.intValue() - 1;
        // At zero the entry is removed rather than stored as 0, so an idle thread keeps no value.
        if (intValue == 0) {
            threadLocal.remove();
        } else {
            threadLocal.set(Integer.valueOf(intValue));
        }
    }

    public hct0000i000000I_2() {
        this.hct0000i000000I = 1;
        this.hct000i00000iI = new ThreadLocal();
    }

    public hct0000i000000I_2(hct000i00000iI_2 taskExecutor) {
        this.hct0000i000000I = 0;
        this.hct000i00000iI = taskExecutor;
    }
}
