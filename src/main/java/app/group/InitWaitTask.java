/*
 * Waits on a ThreadUtils background thread until RenroNix.initAds returns true, checking about
 * every millisecond. When the wait ends, onSuccess calls the listener's OnInited with the flag
 * given at construction, not with the polling result.
 */
package app.group;

import com.blankj.utilcode.util.ThreadUtils;

import app.renronix.RenroNix;

import app.util.LogHelper;

import t.sdk.tp.ad.InitListener;

public final class InitWaitTask extends ThreadUtils.SimpleTask<Boolean> {

    public final boolean initSuccess;
    public final InitListener listener;

    public InitWaitTask(InitListener listener, boolean initSuccess) {
        super();
        this.listener = listener;
        this.initSuccess = initSuccess;
    }

    @Override
    public Boolean doInBackground() throws InterruptedException {
        boolean initFinished = false;
        // The loop has no limit, so the task finishes only once initAds reports true.
        while(!initFinished) {
            initFinished = RenroNix.initAds();
            if(!initFinished) {
                Thread.sleep(1);
            }
        }
        return true;
    }

    @Override
    public void onSuccess(Boolean result) {
        final InitListener listener = this.listener;
        if(null != listener) {
            // initSuccess was fixed at construction; the background result is always true and is
            // not used.
            listener.OnInited(initSuccess);
        }
        LogHelper.log("Ad Init Finish");
    }

}
