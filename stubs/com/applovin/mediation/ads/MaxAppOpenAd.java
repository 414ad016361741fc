// Stand-in for AppLovin MAX's app-open ad (pre-13 constructor taking the SDK instance).
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd {
    private final FullscreenAdStandIn ad;

    /**
     * Ignores sdk, unlike the real class, which ties the ad to that SDK instance.
     */
    public MaxAppOpenAd(String adUnitId, AppLovinSdk sdk) {
        this.ad = new FullscreenAdStandIn(MaxAdFormat.APP_OPEN, adUnitId);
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

    public void showAd() {
        ad.show(null);
    }

    public void destroy() {
        ad.destroy();
    }
}
