/*
 * Serves app-open ads through the iAdModel interface, keeping one AppOpenAdHolder per ad key in a
 * map owned by the singleton INSTANCE. Each query or action first checks that MaxMgr reports
 * itself initialized, then looks up the holder for the key. LoadAD creates the holder on first
 * use, keeps the newest listener, sets the loading flag and hands the rest of the load to the UI
 * thread. ShowAD shows only an ad whose holder reports ready, and marks that holder as showing.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.renronix.RenroNix;
import ad.action.ActionCallback;
import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.iAdModel;
import t.sdk.tp.ad.max.MaxMgr;

public final class AppOpenAdModel implements iAdModel {

    /**
     * The static initializer fills the holders map, so the instance is usable before any call is
     * made.
     */
    public static final AppOpenAdModel INSTANCE;
    public HashMap holders;

    static {
        AppOpenAdModel model = new AppOpenAdModel();
        model.holders = new HashMap();
        INSTANCE = model;
    }

    @Override
    public final boolean IsAdLoaded(String key, String extra) {

        if (!MaxMgr.hasInited()) {
            return false;
        }

        // An unknown key yields no holder and so false; a holder whose ad object is still null, or
        // whose isReady throws, also reports not ready.
        AppOpenAdHolder holder = getHolder(key);
        return holder != null && holder.isReady();
    }

    @Override
    public final void ShowAD(Activity activity, String key, String extra, ViewGroup container) {
        // This check only logs. The call goes on, but IsAdLoaded then returns false, so nothing is
        // shown.
        if (!MaxMgr.hasInited()) {
            LogHelper.logDebug("RequireRewardVideo: ");
        }
        if (IsAdLoaded(key, extra)) {
            AppOpenAdHolder holder = getHolder(key);
            if (holder != null && holder.isReady()) {
                // showing is set before showAd is called, so IsAdShowing reports true from the
                // moment the show is requested.
                holder.pendingShow = false;
                holder.showing = true;
                MaxAppOpenAd appOpenAd = holder.appOpenAd;
                appOpenAd.showAd();
            }
        }

    }

    @Override
    public final boolean IsAdShowing(String key, String extra) {
        AppOpenAdHolder holder = getHolder(key);
        return holder != null && holder.showing;

    }

    @Override
    public final boolean IsADLoading(String key, String extra) {
        AppOpenAdHolder holder = getHolder(key);
        return holder != null && holder.loading;
    }

    @Override
    public final void CloseAD(String key, String error) {

    }

    @Override
    public final void LoadAD(Activity activity, String key, String error, String customDataJson, ViewGroup container, IAdListener listener) {
        // The listener is told of the failure and no load is started.
        if (!MaxMgr.hasInited()) {
            LogHelper.logDebug("RequireSplash: ");
            if (listener != null) {
                listener.OnAdFail(key, "Max Not Inited");
            }
            return;
        }

        // If the key already has a ready ad or a load in progress, the call changes nothing, and
        // the passed listener is not registered either.
        if (IsAdLoaded(key, error) || IsADLoading(key, error)) {
            return;
        }

            AppOpenAdHolder holder = getHolder(key);
            if (holder == null) {
                // The holder is created once per key. Each call that gets past the early return
                // makes its listener the holder's listener below.
                holder = new AppOpenAdHolder();
                holder.pendingShow = false;
                holder.loading = false;
                holder.appOpenAd = null;
                holder.revenueTracker = new ActionCallback(13);
                holder.appOpenListener = new FullscreenAdListener(holder, 1);
                holder.key = key;
                holders.put(key, holder);
            }
            if (holder.listeners == null) {
                holder.listeners = new ArrayList();
            }
            // Clearing before adding keeps at most one listener per holder: the newest one that
            // was not already in the list.
            if (listener != null && !holder.listeners.contains(listener)) {
                holder.listeners.clear();
                holder.listeners.add(listener);
            }
            LogHelper.logDebug("Load() called with: key = [" + holder.key + "], customDataJson = [" + customDataJson + "]");
            if (holder.isReady() || holder.loading) {
                return;
            }

            // loading is set before the action is posted. A second LoadAD for the same key
            // therefore returns early at the checks above while the action is pending.
            holder.loading = true;
            androidx.activity.hct000i00000I0_2 createAction = new androidx.activity.hct000i00000I0_2(holder, 27);
            boolean value = RenroNix.initialized;
            ThreadUtils.runOnUiThread(createAction);
            return;

    }

    public final AppOpenAdHolder getHolder(String key) {
        return holders.containsKey(key) ? (AppOpenAdHolder) holders.get(key) : null;
    }
}
