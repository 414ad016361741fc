package androidx.activity;

/**
 * The app's merged Runnable (in a library package); kind picks what runs.
 */
public final class hct000i00000I0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public hct000i00000I0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
                // A Load refused as busy frees the group manager a second later.
                ((app.ad.group.AdGroupManager) target).isGroupLoading = false;
                break;
            case 23: {
                // An AdMob banner loaded: kept hidden until shown, and every listener hears it.
                ad.reward.BannerHolder holder = ((ad.reward.BannerAdListener) target).holder;
                if (holder.adView == null) {
                    break;
                }
                holder.adInfo = config.AdInfoMapper.fromAd(holder.adView);
                holder.adView.setVisibility(android.view.View.GONE);
                for (Object l : holder.listeners) {
                    ((t.sdk.tp.ad.IAdListener) l).OnAdLoad(holder.adId, com.facebook.imageutils.hct000i00000I_2.admobReportInfo(holder.adId, holder.adView.getResponseInfo(), t.sdk.tp.logic.model.TpAdType.Banner, holder.adInfo));
                }
                break;
            }
            case 27: {
                // A MAX app-open load: the ad is made once per holder, with its listeners, then loaded.
                app.ads.AppOpenAdHolder holder = (app.ads.AppOpenAdHolder) target;
                if (holder.appOpenAd == null) {
                    holder.appOpenAd = new com.applovin.mediation.ads.MaxAppOpenAd(holder.key, t.sdk.tp.ad.max.MaxMgr.inst);
                    holder.appOpenAd.setListener(holder.appOpenListener);
                    holder.appOpenAd.setRevenueListener(holder.revenueTracker);
                }
                holder.appOpenAd.loadAd();
                break;
            }
            default:
                break;
        }
    }
}
