/*
 * Exposes banner ads through the iAdModel interface as a singleton, keeping BannerAd objects in a
 * map keyed by unit string. Queries read the stored BannerAd's flags. Load, show and close are
 * guarded by MaxMgr initialization and state checks, then posted to the UI thread as tasks.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.appcompat.app.hct00i00i00I0_2;

import util.LogHelper;

import com.applovin.impl.AdLoadTask;
import com.applovin.impl.AdShowTask;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.HashMap;

import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.iAdModel;
import t.sdk.tp.ad.max.MaxMgr;

public final class MaxAdModel implements iAdModel {
    public static final MaxAdModel INSTANCE = new MaxAdModel();
    /**
     * Raw map from unit string to BannerAd; getBanner returns null for any key that is not
     * present.
     */
    public HashMap banners = new HashMap();

    public final BannerAd getBanner(String str) {
        if (banners.containsKey(str)) {
            return (BannerAd) banners.get(str);
        }
        return null;
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final boolean IsAdLoaded(String str, String adunit) {
        if (MaxMgr.hasInited()) {
            BannerAd bannerBean = getBanner(str);
            // A banner counts as loaded only when it is stored, its adView is non-null and loaded
            // is true. Before MaxMgr is inited the answer is always false.
            return (bannerBean == null || bannerBean.adView == null || !bannerBean.loaded) ? false : true;
        }
        return false;
    }

    @Override
    public final boolean IsAdShowing(String str, String adunit) {
        BannerAd bannerBean = getBanner(str);
        return bannerBean != null && bannerBean.isShowing();
    }

    @Override
    public final boolean IsADLoading(String str, String adunit) {
        BannerAd bannerBean = getBanner(str);
        return bannerBean != null && bannerBean.loading;
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final void LoadAD(Activity activity, String unit, String status, String placement, ViewGroup container, IAdListener listener) {
        if (!MaxMgr.hasInited()) {
            LogHelper.logDebug("RequireBanner: ");
            if (listener != null) {
                listener.OnAdFail(unit, "Max Not Inited");
            }
            return;
        }
        // A unit that is already loaded or loading is skipped silently, without calling the
        // listener.
        if (IsAdLoaded(unit, status) || IsADLoading(unit, status)) {
            return;
        }
        ThreadUtils.runOnUiThread(new AdLoadTask(this, unit, activity, listener, container, 7));
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final void ShowAD(Activity activity, String str, String adunit, ViewGroup viewGroup) {
        // When MaxMgr is not inited this only logs. IsAdLoaded then returns false, so the method
        // still returns at the next check.
        if (!MaxMgr.hasInited()) {
            LogHelper.logDebug("RequireInterstitial: ");
        }
        if (!IsAdLoaded(str, adunit)) {
            return;
        }
        ThreadUtils.runOnUiThread(new AdShowTask(this, str, activity, viewGroup, 12));
    }

    @Override // t.sdk.tp.ad.iAdModel
    public final void CloseAD(String id, String adunit) {
        if (!MaxMgr.hasInited()) {
            return;
        }
        ThreadUtils.runOnUiThread(new hct00i00i00I0_2(23, this, id));
    }

}
