package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * A {@link TaskExecutor} that runs background work through a wrapper around the given
 * {@link ExecutorService} and posts main-thread work to a {@link Handler} on the main looper.
 */

public final class WorkManagerTaskExecutor implements TaskExecutor {
    public final Handler mainThreadHandler;
    public final MainThreadOrImmediateExecutor mainThreadExecutor;
    public final SerialExecutor backgroundExecutor;

    @Override
    public final void executeOnBackgroundThread(Runnable runnable) {
        this.backgroundExecutor.execute(runnable);
    }

    @Override
    public final SerialExecutor getBackgroundExecutor() {
        return this.backgroundExecutor;
    }

    @Override
    public final Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        this.mainThreadHandler.post(runnable);
    }

    public WorkManagerTaskExecutor(ExecutorService executorService) {
        // The Handler is bound to the main looper, so posted runnables run on the main thread
        // whatever thread calls postToMainThread.
        this.mainThreadHandler = new Handler(Looper.getMainLooper());
        // This executor wraps the task executor itself, so its execute calls come back to
        // postToMainThread.
        this.mainThreadExecutor = new MainThreadOrImmediateExecutor(this);
        // All background work, direct or through getBackgroundExecutor, passes through this
        // wrapper around the given service.
        this.backgroundExecutor = new SerialExecutor(executorService);
    }
}
