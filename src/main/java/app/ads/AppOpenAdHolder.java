/*
 * Holds the state kept for one app-open ad key: the AppLovin ad object, its listeners, the
 * loading, showing and pending-show flags, and its callbacks. The model reads and writes these
 * public fields directly.
 */
package app.ads;

import com.applovin.mediation.ads.MaxAppOpenAd;

import java.util.ArrayList;

import ad.action.ActionCallback;

public final class AppOpenAdHolder {

    public MaxAppOpenAd appOpenAd;
    public ArrayList listeners;
    public boolean loading;
    public FullscreenAdListener appOpenListener;
    public String key;
    public boolean pendingShow;
    public ActionCallback revenueTracker;
    public boolean showing;

    public final boolean isReady() {
        try {
            MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
            return maxAppOpenAd != null && maxAppOpenAd.isReady();
        } catch (Exception ignored) {
            return false;
        }
    }


}
