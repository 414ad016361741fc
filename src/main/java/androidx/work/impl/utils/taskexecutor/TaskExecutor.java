package androidx.work.impl.utils.taskexecutor;

import androidx.work.impl.utils.hct00i0000I00_2;

import java.util.concurrent.Executor;

/**
 * Where WorkManager runs its work: on the main thread or on the serial background executor.
 */
public interface TaskExecutor {
    void postToMainThread(Runnable runnable);

    Executor getMainThreadExecutor();

    void executeOnBackgroundThread(Runnable runnable);

    hct00i0000I00_2 getBackgroundExecutor();
}
