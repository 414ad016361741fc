/*
 * Turns the outcome of an app-open load into state on its SplashAdHolder and tells the holder's
 * listeners. On success the holder keeps the ad and its mapped timing info, then each listener
 * gets OnAdLoad with a report built from that info. On failure only the in-flight flag is reset,
 * and each listener gets OnAdFail with the error message.
 */
package ad.reward;

import com.facebook.imageutils.hct000i00000I_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ironsource.adapters.ironsource.LogText;

import config.AdInfoMapper;
import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.logic.model.TpAdType;

/**
 * Load callback of one SplashAdHolder: it keeps the loaded app-open ad and relays the load or the
 * failure to the holder's listeners.
 */
public final class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashAdHolder holder;

    public SplashAdLoadCallback(SplashAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        LogText.logWithId(new StringBuilder("onSplashADLoadSuccess:"), holder.placementId);
        holder.appOpenAd = appOpenAd;
        // Stored before the listener loop, so every OnAdLoad report is built from this same info.
        holder.extras = AdInfoMapper.fromAd(appOpenAd);
        // Both callbacks clear the in-flight flag, so a later load can start whether this one
        // succeeded or failed.
        holder.loadingFlag = false;
        holder.loaded = true;
        for (Object listener : holder.listeners) {
            ((IAdListener) listener).OnAdLoad(holder.placementId,
                    hct000i00000I_2.admobReportInfo(holder.placementId, appOpenAd.getResponseInfo(), TpAdType.AppOpen, holder.extras));
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        LogHelper.logWithTopActivity("onSplashADLoadFailure:" + holder.placementId + ", error:" + loadAdError.getMessage());
        // The ad and the loaded flag are left as they were; only the in-flight flag changes here.
        holder.loadingFlag = false;
        for (Object listener : holder.listeners) {
            ((IAdListener) listener).OnAdFail(holder.placementId, loadAdError.getMessage());
        }
    }
}
