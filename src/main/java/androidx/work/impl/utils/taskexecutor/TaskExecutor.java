package androidx.work.impl.utils.taskexecutor;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

/**
 * Where WorkManager runs its work: on the main thread or on the serial background executor.
 */
public interface TaskExecutor {
    void postToMainThread(Runnable runnable);

    Executor getMainThreadExecutor();

    void executeOnBackgroundThread(Runnable runnable);

    SerialExecutor getBackgroundExecutor();
}
