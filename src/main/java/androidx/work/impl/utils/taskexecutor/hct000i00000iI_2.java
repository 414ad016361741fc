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

public final class hct000i00000iI_2 implements TaskExecutor {
    public final Handler hct000i00000iI;
    public final MainThreadOrImmediateExecutor hct000i00000I0;
    public final SerialExecutor hct0000i000000I;

    @Override
    public final void executeOnBackgroundThread(Runnable runnable) {
        this.hct0000i000000I.execute(runnable);
    }

    @Override
    public final SerialExecutor getBackgroundExecutor() {
        return this.hct0000i000000I;
    }

    @Override
    public final Executor getMainThreadExecutor() {
        return this.hct000i00000I0;
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        this.hct000i00000iI.post(runnable);
    }

    public hct000i00000iI_2(ExecutorService executorService) {
        // The Handler is bound to the main looper, so posted runnables run on the main thread
        // whatever thread calls postToMainThread.
        this.hct000i00000iI = new Handler(Looper.getMainLooper());
        // This executor wraps the task executor itself, so its execute calls come back to
        // postToMainThread.
        this.hct000i00000I0 = new MainThreadOrImmediateExecutor(this);
        // All background work, direct or through getBackgroundExecutor, passes through this
        // wrapper around the given service.
        this.hct0000i000000I = new SerialExecutor(executorService);
    }
}
