/*
 * Singleton that serves the ad model interface for banner slots, keyed by ad id in a shared map of
 * BannerHolder objects. The loading, loaded and showing queries read the holder's flags and view
 * synchronously. Load, show and close build task objects and post them to the UI thread through
 * ThreadUtils. A load is refused with an OnAdFail callback while the same id is still loading, and
 * a show is dropped until the holder reports loaded with a live view. No method here reads the
 * AdType arguments.
 */
package ad.reward;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.hct00i00i00I0_2;

import com.applovin.impl.AdShowTask;
import com.applovin.impl.AdLoadTask;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.HashMap;

import app.renronix.RenroNix;
import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.iAdModel;

public final class AdManager implements iAdModel {

    /**
     * The only instance, built in the static initializer, which also creates the holder map before
     * any method can use it.
     */
    public static final AdManager INSTANCE;

    @Override
    public final boolean IsADLoading(String adId, String AdType) {
        BannerHolder target = getHolder(adId);
        // An id with no holder yet counts as not loading, so the first LoadAD for it goes ahead.
        if (target != null) return target.loading;
        else return false;
    }

    @Override
    public final void LoadAD(Activity activity, String adId, String adType, String json, ViewGroup parent, IAdListener listener) {
        // The initAds result only decides whether a debug line is logged, and loading continues
        // either way.
        if (!RenroNix.initAds()) LogHelper.logDebug("RequireInterstitial: ");
        if (IsADLoading(adId, adType)) {
                if (listener != null) listener.OnAdFail(adId, "ad is loading");
                return;
            }
        // The load is posted to the UI thread, so this method returns before the request starts.
        ThreadUtils.runOnUiThread(new AdLoadTask(this, adId, activity, listener, parent, 5));
    }

    @Override
    public final boolean IsAdLoaded(String adId, String AdType) {
        BannerHolder t = getHolder(adId);
        // Loaded needs both the flag and a non-null view, and BannerHolder.destroy clears both.
        return t != null && t.adView != null && t.loaded;
    }

    @Override
    public final void ShowAD(Activity activity, String adId, String adType, ViewGroup parent) {
            if (!RenroNix.initAds()) LogHelper.logDebug("RequireInterstitial: ");
            if (!IsAdLoaded(adId, adType)) return;
            ThreadUtils.runOnUiThread(new AdShowTask(this, adId, activity, parent, 9));
    }

    /**
     * Raw map from ad id to BannerHolder; getHolder casts the values back.
     */
    public HashMap holders;

    @Override
    public final void CloseAD(String adId, String AdType) {
        hct00i00i00I0_2 closeTask = new hct00i00i00I0_2(18, this, adId);
        boolean enabled = RenroNix.initialized;
        ThreadUtils.runOnUiThread(closeTask);
    }

    @Override
    public final boolean IsAdShowing(String adId, String AdType) {
        BannerHolder t = getHolder(adId);
        if (t != null && t.adView != null) {
            // Showing means the banner view is VISIBLE, so a view hidden with GONE after a failed
            // load reads as not showing.
            return t.adView.getVisibility() == View.VISIBLE;
        } else return false;
    }

    public final BannerHolder getHolder(String adId) {
        // Returns null for unknown ids, and every query above treats null as false.
        if (holders.containsKey(adId)) return (BannerHolder)holders.get(adId);
        else return null;
    }

    static {
        AdManager monitor = new AdManager();
        monitor.holders = new HashMap();

        INSTANCE = monitor;
    }
}
