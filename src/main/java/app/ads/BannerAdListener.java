/*
 * Relays banner ad events from the AppLovin MAX SDK into a BannerAd's state flags and on to each
 * IAdListener in its listeners collection. Load and load-failure callbacks update loading and
 * loaded. Display and click store the latest MaxAd in the ad field. Hide and load failure call
 * BannerAd.destroy on the banner. The banner passed to the constructor is mutable state that these
 * callbacks read and write.
 */
package app.ads;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.facebook.imageutils.hct000i00000I_2;
import com.ironsource.adapters.ironsource.LogText;

import java.util.Iterator;

import util.LogHelper;
import t.sdk.tp.ad.IAdListener;

public final class BannerAdListener implements MaxAdViewAdListener {
    /**
     * Last ad seen by onAdDisplayed or onAdClicked; onAdHidden falls back to it when the SDK
     * passes null.
     */
    public MaxAd ad;
    public final BannerAd banner;

    public BannerAdListener(BannerAd banner) {
        this.banner = banner;
    }
    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        LogText.logWithId(new StringBuilder("onBannerLoaded"), banner.adUnitId);
        this.banner.loading = false;
        this.banner.loaded = true;
        // Listeners hear about a load only while the banner is not showing, and in that case the
        // view is kept GONE. Null entries in the listener collection are skipped here.
        if (!this.banner.isShowing()) {
            if (this.banner.adView != null)
                this.banner.adView.setVisibility(View.GONE);
            Iterator iterator = banner.listeners.iterator();
            while (iterator.hasNext()) {
                IAdListener ad1 = (IAdListener) iterator.next();
                if (ad1 != null)
                    ad1.OnAdLoad(banner.adUnitId, hct000i00000I_2.maxReportInfo("", ad));
            }
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        this.ad = ad;
        // A display while the banner is not showing is only logged and reaches no listener, though
        // the ad is still stored above.
        if (!this.banner.isShowing()) {
            LogHelper.logWithTopActivity("onBannerShow: not realy show " + this.banner.adUnitId + " adinfo:" + ad.toString());
            return;
        }
        LogHelper.logWithTopActivity("onBannerShow:" + this.banner.adUnitId + " adinfo:" + ad.toString());
        Iterator iterator = banner.listeners.iterator();
        while (iterator.hasNext()) {
            IAdListener ad1 = (IAdListener) iterator.next();
            ad1.OnAdImpression(this.banner.adUnitId, hct000i00000I_2.maxReportInfo("", ad));
        }
    }

    @Override
    public void onAdHidden(MaxAd ads) {
        if (ads == null)
            ads = this.ad;
        LogHelper.logWithTopActivity("onBannerClose:" + banner.adUnitId);
        // The banner is destroyed before listeners are told, and the close is reported with false
        // as its last argument. If there is no ad at all, the report info is null.
        BannerAd.destroy(this.banner);
        Iterator iterator = this.banner.listeners.iterator();
        while (iterator.hasNext()) {
            IAdListener ad = (IAdListener) iterator.next();
            ad.OnAdClose(this.banner.adUnitId, (ads == null) ? null : hct000i00000I_2.maxReportInfo("", ads), false);
        }
    }

    @Override
    public void onAdClicked(MaxAd ads) {
        this.ad = ads;
        LogText.logWithId(new StringBuilder("onBannerClicked:"), banner.adUnitId);
        Iterator iterator = this.banner.listeners.iterator();
        while (iterator.hasNext()) {
            IAdListener ad = (IAdListener) iterator.next();
            ad.OnAdClick(this.banner.adUnitId, hct000i00000I_2.maxReportInfo("", ads));
        }
    }

    @Override
    public void onAdLoadFailed(String unit, MaxError error) {
        LogHelper.logWithTopActivity("onBannerFailed:" + banner.adUnitId + ",msg:" + error.getMessage());
        this.banner.loading = false;
        if (this.banner.adView != null)
            this.banner.adView.setVisibility(View.GONE);
        Iterator iterator = this.banner.listeners.iterator();
        while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            listener.OnAdFail(this.banner.adUnitId, error.getMessage());
        }
        // Listeners are notified first and BannerAd.destroy runs only after the loop, so each
        // listener sees the banner before destroy is called.
        BannerAd.destroy(this.banner);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
