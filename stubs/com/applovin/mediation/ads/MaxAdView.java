// Stand-in for AppLovin MAX's banner view (pre-13 constructor taking the SDK instance). A load
// answers loaded; the ad is displayed (revenue paid: zero) when the view is made visible.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAdImpl ad;
    private boolean displayed;
    private boolean destroyed;

    public MaxAdView(String adUnitId, AppLovinSdk sdk, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * Loads one ad and never refreshes, unlike a MAX banner, which reloads on its own at each
     * refresh interval by default.
     */
    public void loadAd() {
        MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            ad = new MaxAdImpl(MaxAdFormat.BANNER, adUnitId);
            displayed = false;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
            displayIfVisible();
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            MAIN.post(this::displayIfVisible);
        }
    }

    private void displayIfVisible() {
        MaxAdImpl current = ad;
        if (destroyed || current == null || displayed || getVisibility() != VISIBLE) {
            return;
        }
        displayed = true;
        if (listener != null) {
            listener.onAdDisplayed(current);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(current);
        }
    }

    public void destroy() {
        destroyed = true;
        ad = null;
    }
}
