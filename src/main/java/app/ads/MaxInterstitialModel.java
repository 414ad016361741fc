package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.iAdModel;
import t.sdk.tp.ad.max.MaxMgr;

/**
 * Singleton model for interstitials. Holders are keyed by the caller's key, while tagNames is
 * keyed by the tag made on each load, so one holder can have several entries over time.
 */
public final class MaxInterstitialModel implements iAdModel {

  public HashMap holders = new HashMap();
  public HashMap tagNames = new HashMap();
  public static final MaxInterstitialModel INSTANCE = new MaxInterstitialModel();

  public void CloseAD(String key, String extra) {
  }

  public boolean IsADLoading(String key, String extra) {
    InterstitialAd2 holder = getAdHolder(key);
    if (holder != null) {
      return holder.loading;
    }
    return false;
  }

  public boolean IsAdLoaded(String key, String extra) {
    boolean loaded = false;
    if (!MaxMgr.hasInited()) {
      return false;
    }
    InterstitialAd2 holder = getAdHolder(key);
    if (holder != null) {
      loaded = holder.isReady();
    }
    return loaded;
  }

  public boolean IsAdShowing(String key, String extra) {
    InterstitialAd2 holder = getAdHolder(key);
    if (holder != null) {
      return holder.shown;
    }
    return false;
  }

  public void ShowAD(Activity activity, String key, String extra, ViewGroup adContainer) {
    if (!MaxMgr.hasInited()) {
      LogHelper.logDebug("RequireRewardVideo: ");
    }
    if (IsAdLoaded(key, extra)) {
      InterstitialAd2 holder = getAdHolder(key);
      if (holder != null && holder.isReady()) {
        holder.shown = true;
        // The tag set by the latest load picks the custom data, so a show always uses the data
        // from that holder's most recent load.
        String customData = (String) INSTANCE.tagNames.get(holder.adTag);
        holder.interstitialAd.showAd(holder.adUnitId, customData);
      }
    }
  }

  public void LoadAD(Activity activity, String key, String extra, String adsJson, ViewGroup contentView, IAdListener listener) {
    // The failure callback ends the call; execution does not reach the checks below.
    if (!MaxMgr.hasInited()) {
      LogHelper.logDebug("RequireInterstitial: ");
      if (listener != null) {
        listener.OnAdFail(key, "Max Not Inited");
      }
      return;
    }
    // Returns silently if an ad is loaded or loading. Otherwise a listener passed here takes the
    // place of an existing holder's listener.
    if (IsAdLoaded(key, extra) || IsADLoading(key, extra)) {
      return;
    }
    InterstitialAd2 holder = getAdHolder(key);
    if (holder == null) {
      holder = new InterstitialAd2(this, activity, key, listener);
      holders.put(key, holder);
    } else if (listener != null && !holder.listeners.contains(listener)) {
      holder.listeners.clear();
      holder.listeners.add(listener);
    }
    String adUnitId = holder.adUnitId;
    LogHelper.logDebug("Load() called with: key = [" + adUnitId + "], customDataJson = [" + adsJson + "]");
    if (holder.isReady() || holder.loading) {
      return;
    }
    // Set before parsing. If adsJson fails to parse, adId is just the unit id and the load still
    // goes ahead.
    holder.loading = true;
    try {
      LogHelper.logDebug("Load: customDataJson:" + adsJson);
      JSONObject json = new JSONObject(adsJson);
      String userId = json.has("userId") ? json.getString("userId") : "";
      holder.adId = json.has("customData") ? json.getString("customData") : "";
      // customData "abc" with unit "u1" gives "abcu1". With no customData the result is just the
      // unit id.
      holder.adId = holder.adId + adUnitId;
      LogHelper.logDebug("SetCustomData customDataJson userId= [" + userId + "],customData=[" + holder.adId + "]");
    } catch (JSONException e) {
      e.printStackTrace();
      holder.adId = adUnitId;
    }
    ArrayList<IAdListener> listeners = holder.listeners;
    for (IAdListener adListener : listeners) {
      adListener.OnAdGroupLoadStart(adUnitId);
    }
    // Each load gets a fresh tag, and earlier tags stay in tagNames.
    String tag = LogHelper.generateId();
    holder.adTag = tag;
    String customData = holder.adId;
    MaxInterstitialModel host = holder.host;
    LogHelper.logWithTopActivity("SetCustomData:" + tag + "\ncustomData:" + customData);
    host.tagNames.put(tag, customData);
    MaxInterstitialAd interstitialAd = holder.interstitialAd;
    interstitialAd.loadAd();
    interstitialAd.setRevenueListener(holder.pool);
  }

  public final InterstitialAd2 getAdHolder(String key) {
    if (holders.containsKey(key)) {
      return (InterstitialAd2) holders.get(key);
    }
    return null;
  }
}
