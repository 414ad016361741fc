// Stand-in for TopOn's splash ad: a load answers loaded; a show puts a plain view in the given
// container, reports the show, and dismisses itself when its countdown (5 s) ends.
package com.anythink.splashad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

public class ATSplashAd {
    /** How long a shown splash stays before it dismisses itself. */
    public static final long SHOW_MILLIS = 5000L;
    /** Dismiss type for a splash whose countdown ran out. */
    public static final int DISMISS_TYPE_TIMEOUT = 2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdInfo adInfo;
    private boolean destroyed;

    public ATSplashAd(android.content.Context context, String placementId, ATSplashAdListener listener, int fetchTimeout, String defaultConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        destroyed = false;
        MAIN.post(() -> {
            adInfo = new ATAdInfo(placementId, "Splash", 0);
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return adInfo != null && !destroyed;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo);
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo shown = adInfo;
        if (shown == null || destroyed) {
            return;
        }
        adInfo = null;
        if (container != null) {
            container.addView(new View(activity));
        }
        MAIN.post(() -> {
            if (listener != null) {
                listener.onAdShow(shown);
            }
        });
        MAIN.postDelayed(() -> {
            if (listener != null) {
                listener.onAdDismiss(shown, new ATSplashAdExtraInfo(DISMISS_TYPE_TIMEOUT));
            }
        }, SHOW_MILLIS);
    }

    public void onDestory() {
        destroyed = true;
        adInfo = null;
    }
}
