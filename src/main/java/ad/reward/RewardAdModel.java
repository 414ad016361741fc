/*
 * Keeps one RewardAdHolder per ad key in a process-wide singleton and drives the loading and
 * showing of rewarded ads through it. LoadAD creates or reuses the holder and derives placement
 * custom data from a JSON string. It files that data in customDataMap under a freshly generated id
 * and starts RewardedAd.load with the key as the ad unit id. RewardAdLoadCallback later reads the
 * data back by that id and reports to the holder's listeners. ShowAD acts only once the holder has
 * an ad, and the Is* queries read the holder's fields, answering false for an unknown key.
 */
package ad.reward;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.renronix.RenroNix;
import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.iAdModel;

public final class RewardAdModel implements iAdModel {
    public static final RewardAdModel INSTANCE;
    /**
     * Maps each id generated in LoadAD to the custom data string sent for server-side
     * verification.
     */
    public HashMap customDataMap;
    /**
     * Maps an ad key to its RewardAdHolder; entries are created in LoadAD and read through
     * getEntry.
     */
    public HashMap entries;

    static {
        RewardAdModel entry = new RewardAdModel();
        entry.entries = new HashMap();
        entry.customDataMap = new HashMap();
        INSTANCE = entry;
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final void CloseAD(String key, String ext) {
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final boolean IsADLoading(String key, String ext) {
        RewardAdHolder entry = getEntry(key);
        return entry != null && entry.loading;
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final boolean IsAdLoaded(String key, String ext) {
        // Only the presence of rewardedAd counts here; the holder's loading and showing flags are
        // not consulted.
        RewardAdHolder entry = getEntry(key);
        if (entry == null) {
            return false;
        }
        try {
            if (entry.rewardedAd != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final boolean IsAdShowing(String key, String ext) {
        RewardAdHolder entry = getEntry(key);
        return entry != null && entry.showing;
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final void LoadAD(Activity activity, String key, String ext, String customDataJson, ViewGroup container, IAdListener listener) {
        // A false result from initAds is only logged, and loading proceeds anyway.
        if (!RenroNix.initAds()) {
            LogHelper.logDebug("RequireRewardVideo: ");
        }
        // A second load while one is in flight is refused. A non-null listener is told why, and a
        // null listener hears nothing.
        if (IsADLoading(key, ext)) {
            if (listener != null) {
                listener.OnAdFail(key, "ad is loading");
                return;
            }
            return;
        }
        RewardAdHolder entry = getEntry(key);
        // On an existing holder, a new listener replaces all earlier ones, so only the latest
        // caller is notified. A null listener, or one already registered, leaves the list as it
        // is.
        if (entry == null) {
            entry = new RewardAdHolder(this, key, listener);
            this.entries.put(key, entry);
        } else if (listener != null && !((ArrayList<IAdListener>) entry.listeners).contains(listener)) {
            ((ArrayList<IAdListener>) entry.listeners).clear();
            ((ArrayList<IAdListener>) entry.listeners).add(listener);
        }
        entry.activity = activity;
        String adKey = entry.key;
        LogHelper.logDebug("Load() called with: key = [" + adKey + "], customDataJson = [" + customDataJson + "]");
        if (entry.loading) {
            return;
        }
        entry.loading = true;
        try {
            LogHelper.logDebug("Load: customDataJson:" + customDataJson);
            // On malformed JSON the exception is swallowed and placementId is just the key.
            // userId is only logged. Example: customData "u1" with key "K" gives
            // placementId "u1K".
            JSONObject obj = new JSONObject(customDataJson);
            String userId = obj.has("userId") ? obj.getString("userId") : "";
            entry.placementId = obj.has("customData") ? obj.getString("customData") : "";
            entry.placementId += adKey;
            LogHelper.logDebug("SetCustomData customDataJson userId= [" + userId + "],customData=[" + entry.placementId + "]");
        } catch (JSONException e) {
            e.printStackTrace();
            entry.placementId = adKey;
        }
        // OnAdGroupLoadStart fires on both paths below, including when an ad is already held.
        for (IAdListener lis : (ArrayList<IAdListener>) entry.listeners) {
            lis.OnAdGroupLoadStart(adKey);
        }
        boolean loaded;
        try {
            if (entry.rewardedAd != null) {
                loaded = true;
            } else {
                loaded = false;
            }
        } catch (Exception e2) {
            loaded = false;
        }
        RewardAdLoadCallback adLoadCallback = entry.loadCallback;
        // Without an ad, a fresh load starts with the key as the ad unit id and the holder's own
        // callback, so the result comes back through RewardAdLoadCallback.
        if (!loaded) {
            // Custom data is stored under a fresh id and read back by the load callback.
            String id = LogHelper.generateId();
            // adUnitId holds the generated id, not the ad unit; RewardAdLoadCallback uses it to
            // look up the custom data.
            entry.adUnitId = id;
            String customData = entry.placementId;
            RewardAdModel model = entry.model;
            LogHelper.logWithTopActivity("SetCustomData:" + id + "\n" + "customData:" + customData);
            model.customDataMap.put(id, customData);
            RewardedAd.load(activity, adKey, new AdRequest.Builder().build(), adLoadCallback);
            return;
        }
        LogHelper.logDebug("Already Loaded called with: key = [" + adKey + "], customDataJson = [" + customDataJson + "]");
        // With an ad already held, the callback is replayed directly, so listeners get OnAdLoad
        // again and loading is cleared. The newly parsed placementId is not filed under a new id,
        // so verification keeps the custom data from the earlier load.
        adLoadCallback.onAdLoaded(entry.rewardedAd);
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final void ShowAD(Activity activity, String key, String ext, ViewGroup container) {
        if (!RenroNix.initAds()) {
            LogHelper.logDebug("RequireRewardVideo: ");
        }
        if (IsAdLoaded(key, ext)) {
            RewardAdHolder entry = getEntry(key);
            if (entry != null) {
                try {
                    RewardedAd rewardedAd = entry.rewardedAd;
                    if (rewardedAd == null) {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
                // Marked showing before show(), so IsAdShowing is true from this call on. The
                // holder's full-screen callback and reward listener are attached before show() is
                // called.
                entry.showing = true;
                entry.rewardedAd.setFullScreenContentCallback(entry.fullScreenCallback);
                entry.rewardedAd.setOnPaidEventListener(new com.applovin.impl.sdk.ad.hct000i00000I_2(entry, 20));
                entry.rewardedAd.show(activity, entry.rewardListener);
            }
        }
    }

    /**
     * Returns null for any key that LoadAD has not registered.
     */
    public final RewardAdHolder getEntry(String key) {
        if (this.entries.containsKey(key)) {
            return (RewardAdHolder) this.entries.get(key);
        }
        return null;
    }
}
