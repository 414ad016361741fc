/*
 * Tracks interstitial ads per placement key, keeping one holder per key in adStates, and serves
 * them through the iAdModel calls. LoadAD creates or reuses the holder and marks it busy. It then
 * tells each registered listener that loading began, and either replays the cached ad into the
 * holder's load callback or requests a new one from Google Mobile Ads. ShowAD acts only when an ad
 * is cached, and posts a runnable to the main thread. The holder's dismiss callback later clears
 * the cached ad and flags, which lets the next LoadAD fetch again.
 */
package ad.reward;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.renronix.RenroNix;
import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.iAdModel;

public final class AdManager2 implements iAdModel {
    public static final AdManager2 INSTANCE = new AdManager2();

    /**
     * Raw map from placement key to its InterstitialAdHolder; entries are added by LoadAD and
     * nothing in this class removes them.
     */
    public HashMap adStates = new HashMap();

    /**
     * Does nothing; an interstitial's state is reset by its dismiss callback instead.
     */
    @Override
    public final void CloseAD(String key, String adType) {
    }

    @Override
    public final boolean IsADLoading(String key, String adType) {
        // Reports the holder's showing flag, which LoadAD sets when a load starts and the dismiss
        // callback clears; an unknown key gives false.
        InterstitialAdHolder adHolder = getAdState(key);
        return adHolder != null && adHolder.showing;
    }

    @Override
    public final boolean IsAdLoaded(String key, String adType) {
        InterstitialAdHolder adHolder = getAdState(key);
        // True only when the holder exists and still has a cached interstitialAd.
        return (adHolder == null || adHolder.interstitialAd == null) ? false : true;
    }

    @Override
    public final boolean IsAdShowing(String key, String adType) {
        InterstitialAdHolder adHolder = getAdState(key);
        // Reports the holder's loading flag; an unknown key gives false.
        return adHolder != null && adHolder.loading;
    }

    @Override
    public final void LoadAD(Activity activity, String key, String adType, String extra,
        ViewGroup viewGroup, IAdListener iAdListener) {
        // When RenroNix.initAds() returns false the call only logs, and loading still goes ahead.
        if (!RenroNix.initAds()) {
            LogHelper.logDebug("RequireInterstitial: ");
        }

        LogHelper.logWithTopActivity("AdGroup[INT_CARD] Start Load Interstitial: isLoaded:" + IsAdLoaded(key, adType) + " loading:" + IsADLoading(key, adType));
        // A holder already marked busy rejects the new load, and a given listener is told through
        // OnAdFail.
        if (IsADLoading(key, adType)) {
            if (iAdListener != null) {
                iAdListener.OnAdFail(key, "ad is loading");
                return;
            }
            return;
        }

        InterstitialAdHolder adHolder = getAdState(key);
        // The listener is registered when the holder for key is first created. A later call's
        // listener takes its place.
        if (adHolder == null) {
            adHolder = new InterstitialAdHolder();
            adHolder.showing = false;
            adHolder.loadCallback = new InterstitialLoadCallback(adHolder);
            adHolder.adCallback = new FullScreenAdCallback(adHolder, 0);
            adHolder.placementId = key;
            if (adHolder.listeners == null) {
                adHolder.listeners = new ArrayList();
            }
            if (iAdListener != null && !adHolder.listeners.contains(iAdListener)) {
                adHolder.listeners.add(iAdListener);
            }
            adStates.put(key, adHolder);
        } else if (iAdListener != null && !adHolder.listeners.contains(iAdListener)) {
            adHolder.listeners.clear();
            adHolder.listeners.add(iAdListener);
        }

        // The showing flag set here is cleared by the dismiss callback; until then IsADLoading is
        // true and further LoadAD calls fail fast.
        adHolder.activity = activity;
        adHolder.showing = true;


        Iterator it = adHolder.listeners.iterator();
        while (it.hasNext()) {
            IAdListener listener = (IAdListener) it.next();
            String placementId = adHolder.placementId;
            listener.OnAdGroupLoadStart(placementId);
        }


        boolean hasLoaded = adHolder.interstitialAd != null;
        InterstitialLoadCallback interstitialLoadCallback = adHolder.loadCallback;
        // A cached ad is fed straight to the load callback, so listeners go down the loaded path
        // again without a network request.
        if (hasLoaded) {
            LogHelper.logDebug("Already Loaded called with: key = [" + adHolder.placementId + "]");
            interstitialLoadCallback.onAdLoaded(adHolder.interstitialAd);
            return;
        }
        String placementId = adHolder.placementId;
        // The placement key doubles as the ad unit id, and the holder's load callback receives the
        // result.
        InterstitialAd.load(activity, placementId, new AdRequest.Builder().build(), interstitialLoadCallback);
    }

    @Override
    public final void ShowAD(Activity activity, String key, String adType, ViewGroup viewGroup) {
        if (!RenroNix.initAds()) {
            LogHelper.logDebug("RequireInterstitial: ");
        }
        // Without a cached ad the call returns silently; otherwise the work is posted to the main
        // thread via ThreadUtils.
        if (IsAdLoaded(key, adType)) {
            ThreadUtils.runOnUiThread(new androidx.emoji2.text.hct00i0000Ii_2(this, 18, key, activity));
        }
    }

    public final InterstitialAdHolder getAdState(String key) {
        if (this.adStates.containsKey(key)) {
            return (InterstitialAdHolder) this.adStates.get(key);
        }
        return null;
    }
}
