/*
 * Forwards Google banner AdView events for one BannerHolder to that holder's IAdListener list and
 * updates the holder's loading and loaded flags along the way. A successful load sets loaded and
 * posts a follow-up task to the UI thread. A failed load hides the view, reports the error to
 * every listener and destroys the holder's view. Impressions and clicks send report info built
 * from the view's ResponseInfo and the holder's adInfo. A close tears the banner down only when
 * the holder asks for destroy-on-close, using the last cached ResponseInfo for its report.
 */
package ad.reward;

import com.blankj.utilcode.util.ThreadUtils;
import com.facebook.imageutils.hct000i00000I_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.ironsource.adapters.ironsource.LogText;

import android.view.View;

import app.renronix.RenroNix;
import app.util.LogHelper;
import androidx.activity.hct000i00000I0_2;

import java.util.ArrayList;

import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.logic.model.TpAdType;

public final class BannerAdListener extends AdListener {

    public final BannerHolder holder;
    
    public BannerAdListener(BannerHolder target) { this.holder = target; }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        LogText.logWithId(new StringBuilder("onBannerLoaded:"), holder.adId);
        
        holder.loading = false;
        holder.loaded = true;

        // The task receives this listener and 23 and is posted to the UI thread after the flags
        // above are set.
        Runnable runRequest = new hct000i00000I0_2(this, 23);

        boolean enabled = RenroNix.initialized;
        ThreadUtils.runOnUiThread(runRequest);
    }

    public ResponseInfo responseInfo;

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);

        LogHelper.logWithTopActivity("onBannerFailed:" + holder.adId + ",msg:" + adError.getMessage());

        holder.loading = false;
        if (holder.adView != null)
            holder.adView.setVisibility(View.GONE);

        // Listeners are told before destroy runs, and destroy leaves the listener list in place.
        for (IAdListener listener : (ArrayList<IAdListener>) holder.listeners) {
            listener.OnAdFail(holder.adId, adError.getMessage());
        }
        
        // Resets both flags and detaches and destroys the view, so IsAdLoaded returns false
        // afterwards.
        BannerHolder.destroy(holder);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // Cached for onAdClosed, which builds its report after the view has been destroyed.
        responseInfo = holder.adView.getResponseInfo();

        LogHelper.logWithTopActivity("onBannerShow:" + holder.adId + " adinfo:" + responseInfo.toString());

        for (IAdListener listener : (ArrayList<IAdListener>) holder.listeners) {
            listener.OnAdImpression(holder.adId, hct000i00000I_2.admobReportInfo(holder.adId, holder.adView.getResponseInfo(), TpAdType.Banner, holder.adInfo));
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();

        responseInfo = holder.adView.getResponseInfo();
        
        LogText.logWithId(new StringBuilder("onBannerClicked:"), holder.adId);

        for (IAdListener listener : (ArrayList<IAdListener>) holder.listeners) {
            listener.OnAdClick(holder.adId, hct000i00000I_2.admobReportInfo(holder.adId, holder.adView.getResponseInfo(), TpAdType.Banner, holder.adInfo));
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        LogHelper.logWithTopActivity("onBannerClose : 2 " + holder.destroyOnClose);
        
        if (holder.destroyOnClose) {
            // Falls back to the live view only if no impression or click cached the info first;
            // this must run before destroy nulls adView.
            if (responseInfo == null) {
                responseInfo = holder.adView.getResponseInfo();
            }
            // Destroy runs before listeners hear OnAdClose, so they see the banner already
            // removed.
            BannerHolder.destroy(holder);

            for (IAdListener listener : (ArrayList<IAdListener>) holder.listeners) {
                // If no ResponseInfo was ever obtained, a null report is sent rather than skipping
                // the callback.
                listener.OnAdClose(holder.adId, responseInfo == null ? null : hct000i00000I_2.admobReportInfo(holder.adId, responseInfo, TpAdType.Banner, holder.adInfo), false);
            }
        }
    }
}
