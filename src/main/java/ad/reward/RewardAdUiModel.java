/*
 * Keeps one SplashAdHolder per key in a singleton and loads and shows an app open ad for it,
 * handing the work to AppOpenTask on the UI thread. LoadAD creates the holder with its
 * SplashAdLoadCallback and FullScreenAdCallback, sets loadingFlag and posts the task with 0 as its
 * last argument. ShowAD, once appOpenAd is set, posts the same task type with 1.
 */
package ad.reward;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.renronix.RenroNix;
import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.iAdModel;

public final class RewardAdUiModel implements iAdModel {
    public static final RewardAdUiModel INSTANCE;
    public HashMap entries;

    static {
        RewardAdUiModel entry = new RewardAdUiModel();
        entry.entries = new HashMap();
        INSTANCE = entry;
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final void CloseAD(String key, String ext) {
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final boolean IsADLoading(String key, String ext) {
        SplashAdHolder entry = getEntry(key);
        return entry != null && entry.loadingFlag;
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final boolean IsAdLoaded(String key, String ext) {
        SplashAdHolder entry = getEntry(key);
        return (entry == null || entry.appOpenAd == null) ? false : true;
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final boolean IsAdShowing(String key, String ext) {
        SplashAdHolder entry = getEntry(key);
        // In this holder, loading is the flag that ShowAD sets, while a load in progress is
        // tracked by loadingFlag.
        return entry != null && entry.loading;
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final void LoadAD(Activity activity, String key, String ext, String customDataJson, ViewGroup container, IAdListener listener) {
        // As in RewardAdModel, a false result from initAds is only logged.
        if (!RenroNix.initAds()) {
            LogHelper.logDebug("RequireRewardVideo: ");
        }
        if (IsADLoading(key, ext)) {
            if (listener != null) {
                listener.OnAdFail(key, "ad is loading");
                return;
            }
            return;
        }
        // Each caller's non-null listener replaces the holder's listeners, whether or not the
        // holder already exists.
        SplashAdHolder entry = getEntry(key);
        if (entry == null) {
            // A new holder starts with no ad and both load flags false, and uses the key itself as
            // placementId; customDataJson is only logged, never parsed.
            entry = new SplashAdHolder();
            entry.loaded = false;
            entry.loadingFlag = false;
            entry.appOpenAd = null;
            entry.loadCallback = new SplashAdLoadCallback(entry);
            entry.adListener = new FullScreenAdCallback(entry, 2);
            entry.placementId = key;
            if (entry.listeners == null) {
                entry.listeners = new ArrayList();
            }
            this.entries.put(key, entry);
        }
        if (listener != null && !entry.listeners.contains(listener)) {
            entry.listeners.clear();
            entry.listeners.add(listener);
        }
        LogHelper.logDebug("Load() called with: key = [" + entry.placementId + "], customDataJson = [" + customDataJson + "]");
        if (entry.loadingFlag) {
            return;
        }
        entry.loadingFlag = true;
        // The load runs later on the UI thread, so LoadAD returns before it starts. loadingFlag is
        // set first, so a second LoadAD in the meantime is refused.
        ThreadUtils.runOnUiThread(new AppOpenTask(entry, activity, 0));
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final void ShowAD(Activity activity, String key, String ext, ViewGroup container) {
        if (!RenroNix.initAds()) {
            LogHelper.logDebug("RequireRewardVideo: ");
        }
        if (IsAdLoaded(key, ext)) {
            SplashAdHolder entry = getEntry(key);
            if (entry != null && entry.appOpenAd != null) {
                // The flags change before the task runs, so IsAdShowing turns true at once, while
                // IsAdLoaded stays true for as long as appOpenAd is set.
                entry.loaded = false;
                entry.loading = true;
                ThreadUtils.runOnUiThread(new AppOpenTask(entry, activity, 1));
            }
        }
    }

    /**
     * Returns null for any key that LoadAD has not registered.
     */
    public final SplashAdHolder getEntry(String key) {
        if (this.entries.containsKey(key)) {
            return (SplashAdHolder) this.entries.get(key);
        }
        return null;
    }
}
