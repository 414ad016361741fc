/*
 * Serves rewarded ads through the iAdModel interface, keeping one RewardedAdHolder per ad key and
 * a map from each load's request id to that load's custom data. LoadAD registers the caller's
 * listener, builds custom data from the passed JSON, records it under a fresh request id and
 * starts the AppLovin load. ShowAD later looks that data up again by the holder's request id and
 * shows the ad with it. Each method that loads or queries readiness first checks that MaxMgr
 * reports itself initialized.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.iAdModel;
import t.sdk.tp.ad.max.MaxMgr;

public final class RewardedAdModel implements iAdModel {

    public static final RewardedAdModel INSTANCE = new RewardedAdModel();

    public final HashMap holders = new HashMap();

    /**
     * Maps a request id to its custom data. LoadAD fills it; ShowAD and the listener callbacks
     * read it under the holder's current request id.
     */
    public final HashMap customDataMap = new HashMap();

    @Override
    public final boolean IsAdLoaded(String key, String extra) {
        if (!MaxMgr.hasInited()) {
            return false;
        }
        RewardedAdHolder holder = getHolder(key);
        return holder != null && holder.isReady();
    }

    @Override
    public final void ShowAD(Activity activity, String key, String extra, ViewGroup container) {
        // This check only logs. IsAdLoaded below returns false when MaxMgr is not initialized, so
        // nothing is shown in that case.
        if (!MaxMgr.hasInited()) {
            LogHelper.logDebug("RequireRewardVideo: ");
        }
        if (IsAdLoaded(key, extra)) {
            RewardedAdHolder holder = getHolder(key);
            if (holder != null && holder.isReady()) {
                holder.showing = true;
                String requestId = holder.requestId;

                Object customData = INSTANCE.customDataMap.get(requestId);
                // The ad is shown with the holder's key as placement and the custom data recorded
                // for its last load.
                holder.rewardedAd.showAd(holder.key, (String) customData);
            }
        }
    }

    @Override
    public final boolean IsAdShowing(String key, String extra) {
        RewardedAdHolder holder = getHolder(key);
        return holder != null && holder.showing;
    }

    @Override
    public final boolean IsADLoading(String key, String extra) {
        RewardedAdHolder holder = getHolder(key);
        return holder != null && holder.loading;
    }

    @Override
    public final void CloseAD(String key, String error) {

    }

    @Override
    public final void LoadAD(Activity activity, String key, String error, String customDataJson, ViewGroup container, IAdListener listener) {
        // The listener is told of the failure and the method returns before any load is started.
        if (!MaxMgr.hasInited()) {
            LogHelper.logDebug("RequireRewardVideo: ");
            if (listener != null) {
                listener.OnAdFail(key, "Max Not Inited");
            }
            return;
        }
        // If the key has a ready ad or one still loading, the call ends with no change, not even
        // to the listener list.
        if (!IsAdLoaded(key, error) && !IsADLoading(key, error)) {
            RewardedAdHolder holder = getHolder(key);
            if (holder == null) {
                holder = new RewardedAdHolder(this, activity, key, listener);
                holders.put(key, holder);
            } else if (listener != null && !holder.listeners.contains(listener)) {
                holder.listeners.clear();
                holder.listeners.add(listener);
            }
            String holderKey = holder.key;
            LogHelper.logDebug("Load() called with: key = [" + holderKey + "], customDataJson = [" + customDataJson + "]");
            RewardedAdHolder rewardedAdHolder = holder;
            if (rewardedAdHolder.isReady() || rewardedAdHolder.loading) {
                return;
            }
            // A load is refused while the ad is on screen. The failure goes through the holder's
            // own listener, which clears loading and tells every IAdListener.
            if (rewardedAdHolder.showing) {
                MaxAdapterError errorObj = new MaxAdapterError(9999, "Ad Is Showing");
                rewardedAdHolder.listener.onAdLoadFailed(holderKey, errorObj);
                return;
            }
            rewardedAdHolder.loading = true;
            try {
                LogHelper.logDebug("Load: customDataJson:" + customDataJson);
                JSONObject json = new JSONObject(customDataJson);
                String userId = (String) (json.has("userId") ? json.getString("userId") : "");
                String customData = (String) (json.has("customData") ? json.getString("customData") : "");
                // The key is appended to the custom data. With {"customData":"abc"} and key K1 the
                // result is abcK1; with no customData field it is just K1. userId is read only for
                // the log.
                String newCustomData = customData + holderKey;
                rewardedAdHolder.customData = newCustomData;
                LogHelper.logDebug("SetCustomData customDataJson userId= [" + userId + "],customData=[" + newCustomData + "]");
            } catch (JSONException e) {
                e.printStackTrace();
                // Input that is not valid JSON falls back to the key alone as custom data.
                rewardedAdHolder.customData = holderKey;
            }

            Iterator iterator = rewardedAdHolder.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener listener1 = (IAdListener) iterator.next();
                listener1.OnAdGroupLoadStart(holderKey);
            }

            // A new request id is made for each load, so custom data stored for earlier loads
            // stays under their own ids.
            String requestID = LogHelper.generateId();
            rewardedAdHolder.requestId = requestID;
            String uCustomData = rewardedAdHolder.customData;
            RewardedAdModel model = rewardedAdHolder.manager;
            String logMessage = "SetCustomData:" + requestID + "\n" + "customData:" + uCustomData;
            LogHelper.logWithTopActivity(logMessage);
            model.customDataMap.put(requestID, uCustomData);
            MaxRewardedAd rewardedAd = rewardedAdHolder.rewardedAd;
            rewardedAd.loadAd();
            rewardedAd.setRevenueListener(rewardedAdHolder.revenueListener);

        }
    }

    public final RewardedAdHolder getHolder(String key) {
        return holders.containsKey(key) ? (RewardedAdHolder) holders.get(key) : null;
    }
}
