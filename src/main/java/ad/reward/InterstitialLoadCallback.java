/*
 * Handles the result of loading a Google interstitial for one InterstitialAdHolder. On success it
 * stores the ad on the holder and derives the holder's adReporter from it. It then sends each
 * listener an OnAdLoad report built from the ad's ResponseInfo. On failure it sends each listener
 * the error message and clears the stored ad. Both paths clear the showing flag, but only the
 * failure path clears loading.
 */
package ad.reward;

import com.facebook.imageutils.hct000i00000I_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.adapters.ironsource.LogText;

import java.util.ArrayList;

import config.AdInfoMapper;
import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.logic.model.TpAdType;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdHolder holder;

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);

        LogText.logWithId(new StringBuilder("AdGroup[INT_CARD] onInterstitialLoaded"), this.holder.placementId);

        this.holder.showing = false;
        this.holder.interstitialAd = interstitialAd;
        // Set before the listener loop because every OnAdLoad report includes it.
        this.holder.adReporter = AdInfoMapper.fromAd(this.holder.interstitialAd);
        
        // Read once and shared by all the listener reports.
        ResponseInfo responseInfo = this.holder.interstitialAd.getResponseInfo();
        for (IAdListener listener : (ArrayList<IAdListener>) this.holder.listeners) {
            listener.OnAdLoad(this.holder.placementId,
                    hct000i00000I_2.admobReportInfo(this.holder.placementId, responseInfo,
                            TpAdType.Interstitial, this.holder.adReporter));
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        LogHelper.logWithTopActivity(new StringBuilder("AdGroup[INT_CARD] onInterstitialFailed:"
                ).append(this.holder.placementId).append(",msg:").append(loadAdError.getMessage()).toString());
        
        this.holder.showing = false;
        // Listeners are notified before interstitialAd is cleared, so during these callbacks the
        // holder still holds any earlier ad.
        for (IAdListener listener : (ArrayList<IAdListener>) this.holder.listeners) {
            listener.OnAdFail(this.holder.placementId, loadAdError.getMessage());
        }
        
        this.holder.showing = false;
        this.holder.loading = false;
        // Cleared so that no earlier ad survives a failed load.
        this.holder.interstitialAd = null;
    }

    public InterstitialLoadCallback(InterstitialAdHolder target) { this.holder = target; }
}
