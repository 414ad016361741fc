package tasks;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Runs a Runnable as a ThreadUtils task, in the background.
 */
public final class RunnableTask extends ThreadUtils.SimpleTask<Object> {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Object doInBackground() {
        runnable.run();
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
