// Stand-in for AppLovin MAX's interstitial (pre-13 constructor taking the SDK instance).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final FullscreenAdStandIn ad;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        this.ad = new FullscreenAdStandIn(MaxAdFormat.INTERSTITIAL, adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        ad.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.revenueListener = listener;
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void loadAd() {
        ad.load();
    }

    /**
     * The custom data is ignored here, unlike MAX, which passes it on with the shown ad.
     */
    public void showAd(String placement, String customData) {
        ad.show(placement);
    }
}
