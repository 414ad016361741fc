/*
 * Runnable that forwards the stored slot and activity to one of two static SplashSlot actions,
 * chosen by index.
 */
package app.sdk.ad.topon;

import android.app.Activity;

public final class TopOnSplashRunnable implements Runnable {
    public final int index;
    public final TopOnSplashModel.SplashSlot adSlot;
    public final Activity activity;


    public TopOnSplashRunnable(TopOnSplashModel.SplashSlot adSlot, Activity activity, int index) {
        this.index = index;
        this.adSlot = adSlot;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Index 0 launches the splash activity; any other index loads the splash ad.
        switch (index) {
            case 0:
                TopOnSplashModel.SplashSlot.launchSplashActivity(
                        adSlot, activity);
                break;
            default:
                TopOnSplashModel.SplashSlot.callLoadSplashAd(adSlot, activity);
                break;
        }
    }
}
