/*
 * Wraps one MAX interstitial for an ad unit, together with the controller that created it, a list
 * of IAdListener callbacks and loading, loaded and shown flags. The constructor registers the
 * caller's listener once and creates the MaxInterstitialAd with a FullscreenAdListener bound to
 * this object, so SDK events reach it. isReady lets callers ask the SDK whether an ad can be
 * displayed.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;

import ad.action.ActionCallback;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.max.MaxMgr;

public final class InterstitialAd2 {

    public boolean loaded;

    public String adTag;

    public String adId;

    public final MaxInterstitialModel host;

    public boolean loading;

    public boolean shown;

    public final ActionCallback pool;

    public final String adUnitId;

    public ArrayList listeners;

    public MaxInterstitialAd interstitialAd;

    public InterstitialAd2(MaxInterstitialModel adController, Activity activity, String adUnitId, IAdListener listener) {
        this.host = adController;
        this.loading = false;
        this.shown = false;
        this.pool = new ActionCallback(11);
        // The SDK listener is built before the ad so it can be attached right after the ad is
        // created below.
        FullscreenAdListener fullscreenAdListener = new FullscreenAdListener(this, 0);
        this.adUnitId = adUnitId;
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        // A listener already in the list is not added twice, and a null listener is not stored.
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
        // Creates the SDK ad once per object, using the shared MaxMgr.inst and the given activity;
        // loaded, adTag and adId keep their defaults of false, null and null.
        if (this.interstitialAd == null) {
            this.interstitialAd = new MaxInterstitialAd(adUnitId, MaxMgr.inst, activity);
            this.interstitialAd.setListener(fullscreenAdListener);
        }
    }

    // Any exception from the SDK counts as not ready.
    public final boolean isReady() {
        // A null interstitialAd also gives false.
        boolean ready = false;
        try {
            MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                ready = true;
            }
        } catch (Exception e) {
        }
        return ready;
    }
}
