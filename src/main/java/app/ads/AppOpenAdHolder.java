package app.ads;

import com.applovin.mediation.ads.MaxAppOpenAd;

import java.util.ArrayList;

import app.tracking.RevenueTracker;

/**
 * Per-key state for an app-open ad. Its fields are filled in by AppOpenAdModel.LoadAD, not by a
 * constructor.
 */
public final class AppOpenAdHolder {

    public MaxAppOpenAd appOpenAd;
    public ArrayList listeners;
    public boolean loading;
    public FullscreenAdListener appOpenListener;
    public String key;
    public boolean pendingShow;
    public RevenueTracker revenueTracker;
    public boolean showing;

    /**
     * Any exception from the SDK reads as not ready.
     */
    public final boolean isReady() {
        try {
            MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
            return maxAppOpenAd != null && maxAppOpenAd.isReady();
        } catch (Exception ignored) {
            return false;
        }
    }


}
