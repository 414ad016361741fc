package androidx.appcompat.app;

import com.anythink.core.api.ATAdInfo;
import com.facebook.imageutils.hct000i00000I_2;
import com.google.android.gms.ads.ResponseInfo;

import adinfo.AdInfoConverter;
import app.ads.BannerAd;
import app.ads.MaxAdModel;
import app.ads.NativeCard;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.logic.model.TpAdType;

/**
 * The app's merged Runnable (in a library package): kind picks what runs, first and second are
 * what its caller captured.
 */
public final class hct00i00i00I0_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public hct00i00i00I0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                // AdMob banner closed: torn down, then every listener told (with its report while
                // a view was there).
                String adId = (String) second;
                ad.reward.BannerHolder holder = ((ad.reward.AdManager) first).getHolder(adId);
                if (holder == null) {
                    break;
                }
                ResponseInfo responseInfo = holder.adView != null ? holder.adView.getResponseInfo() : null;
                ad.reward.BannerHolder.destroy(holder);
                for (Object l : holder.listeners) {
                    ((IAdListener) l).OnAdClose(adId, responseInfo == null ? null : hct000i00000I_2.admobReportInfo(adId, responseInfo, TpAdType.Banner, holder.adInfo), false);
                }
                break;
            }
            case 23: {
                // MAX banner closed.
                BannerAd banner = ((MaxAdModel) first).getBanner((String) second);
                if (banner != null) {
                    BannerAd.destroy(banner);
                }
                break;
            }
            case 24: {
                // MAX native card closed.
                NativeCard card = ((app.ads.AdManager) first).getCard((String) second);
                if (card != null) {
                    NativeCard.destroy(card);
                }
                break;
            }
            case 25: {
                // TopOn banner closed: torn down, then every listener told (with the ad it held).
                String key = (String) second;
                ads.anythink.BannerHolder holder = ((ads.anythink.AnythinkBannerModel) first).getHolder(key);
                if (holder == null) {
                    break;
                }
                ATAdInfo adInfo = holder.banner != null ? holder.banner.checkAdStatus().getATTopAdInfo() : null;
                ads.anythink.BannerHolder.destroy(holder);
                for (Object l : holder.listeners) {
                    ((IAdListener) l).OnAdClose(key, adInfo == null ? null : AdInfoConverter.convert(adInfo, true), false);
                }
                break;
            }
            case 29:
                // A message that arrived off the UI thread, handed again on it: (MsgAction, data).
                ((com.elmelin.chat.gp.common.msg.MsgAction) first).Invoke(second);
                break;
            case 27: {
                // The purchase setup's 5 s limit (ProPurchaseManager, its Action): still waiting
                // (NONE), the action gets false; an answer that came in time already told it.
                app.purchase.ProPurchaseManager manager = (app.purchase.ProPurchaseManager) first;
                if (manager.getInitStatus() == com.elmelin.chat.gp.third.iap.IapMgr.InitStatus.NONE) {
                    ((com.elmelin.chat.gp.common.utils.Callback.TpAction.Action<Boolean>) second).Invoke(false);
                }
                break;
            }
            default:
                break;
        }
    }
}
