/*
 * Runs one step of an app open ad on whatever thread executes it: either loading into the
 * SplashAdHolder or showing its cached ad on the given activity. Loading tells each listener that
 * it has started. It then replays a cached ad into the holder's load callback, or requests a new
 * one from Google Mobile Ads keyed by the placement id.
 */
package ad.reward;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Iterator;

import t.sdk.tp.ad.IAdListener;

public final class AppOpenTask implements Runnable {
    // 0 = load the app open ad, anything else = show it
    public final int kind;
    public final SplashAdHolder holder;
    public final Activity activity;
    public AppOpenTask(SplashAdHolder holder, Activity activity, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.activity = activity;
    }
    @Override
    public final void run() {
        switch (kind) {
        case 0:
                SplashAdHolder splashAdHolder = holder;
                Activity hostActivity = activity;
                Iterator iterator = splashAdHolder.listeners.iterator();
                while (iterator.hasNext()) {
                    IAdListener iAdListener = (IAdListener) iterator.next();
                    String placementId = splashAdHolder.placementId;
                    iAdListener.OnAdGroupLoadStart(placementId);
                }
                AppOpenAd appOpenAd = splashAdHolder.appOpenAd;
                boolean loaded = appOpenAd != null;
                SplashAdLoadCallback splashAdLoadCallback = splashAdHolder.loadCallback;
                // With no cached ad, a fresh request goes out and the load callback gets the
                // result later.
                if (!loaded) {
                    String placementId = splashAdHolder.placementId;
                    AdRequest request = new AdRequest.Builder().build();
                    AppOpenAd.load(hostActivity, placementId, request, splashAdLoadCallback);
                    return;
                }
                splashAdLoadCallback.onAdLoaded(appOpenAd);
                return;
            default:
        SplashAdHolder holderToShow = holder;
        // The show path expects appOpenAd to be set, and it registers the holder's callback before
        // show() so every event from this display reaches it.
        holderToShow.appOpenAd.setFullScreenContentCallback(holderToShow.adListener);
        holderToShow.appOpenAd.setOnPaidEventListener(
            new com.applovin.impl.sdk.ad.hct000i00000I_2(holderToShow, 21));
        holderToShow.appOpenAd.show(this.activity);
        break;
        }
    }
}
