// Part of the AppLovin MAX stand-in: the shared load/show cycle of the full-screen formats. A load
// answers loaded; a show displays (revenue paid: zero), rewards when asked, then hides. Every
// callback is posted to the main thread, as the SDK does.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapter.MaxAdapterError;

class FullscreenAdStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final MaxAdFormat format;
    private final String adUnitId;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    private MaxAdImpl ad;

    FullscreenAdStandIn(MaxAdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    boolean isReady() {
        return ad != null;
    }

    void load() {
        MAIN.post(() -> {
            ad = new MaxAdImpl(format, adUnitId);
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    void show(String placement) {
        MaxAdImpl shown = ad;
        if (shown == null) {
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(new MaxAdImpl(format, adUnitId), new MaxAdapterError(-23, "Ad not ready"));
                }
            });
            return;
        }
        ad = null;
        shown.setPlacement(placement);
        // Displayed, revenue, reward and hidden all run in one posted task, so the ad hides at
        // once, unlike MAX, which keeps the full-screen ad up until the user closes it.
        MAIN.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(shown);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(shown);
            }
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(shown, new MaxReward() {
                });
            }
            if (listener != null) {
                listener.onAdHidden(shown);
            }
        });
    }

    void destroy() {
        ad = null;
    }
}
