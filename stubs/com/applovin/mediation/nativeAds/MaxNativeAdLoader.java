// Stand-in for AppLovin MAX's native-ad loader (pre-13 constructor taking the SDK instance): a
// load answers loaded with a fresh native view and ad; destroy releases the ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, AppLovinSdk sdk, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * Always answers loaded, never onNativeAdLoadFailed, unlike MAX.
     */
    public void loadAd() {
        MAIN.post(() -> {
            MaxNativeAdView view = new MaxNativeAdView(context);
            view.ad = new MaxAdImpl(MaxAdFormat.NATIVE, adUnitId);
            view.revenueListener = revenueListener;
            if (listener != null) {
                listener.onNativeAdLoaded(view, view.ad);
            }
        });
    }

    /**
     * Empty here, so nothing is released, unlike MAX, which frees the given ad's resources.
     */
    public void destroy(MaxAd ad) {
    }
}
