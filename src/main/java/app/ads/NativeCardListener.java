/*
 * Turns MAX native ad events into updates of one NativeCard and calls to its IAdListener list. A
 * successful load stores the ad and view, sets the flags, inserts the view hidden into the card's
 * container using the size computed by NativeCard.loadCard, and reports OnAdLoad. A failure clears
 * loading, reports OnAdFail and destroys the card; expiry destroys it without notifying anyone; a
 * click records the ad and reports OnAdClick. card.listeners must be non-null before any event
 * arrives, because every handler except the expiry handler iterates it.
 */
package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.imageutils.hct000i00000I_2;
import com.ironsource.adapters.ironsource.LogText;

import java.util.ArrayList;

import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.tool.ViewUtil;
import util.LogHelper;

public final class NativeCardListener extends MaxNativeAdListener {
    public final NativeCard card;

    public NativeCardListener(NativeCard nativecard) {
        card = nativecard;
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        super.onNativeAdClicked(ad);
        // The latest clicked ad replaces any earlier one.
        card.clickedAd = ad;
        LogText.logWithId(new StringBuilder("onBigCardClicked:"), card.adUnitId);

        for (IAdListener iAdListener : (ArrayList<IAdListener>) card.listeners)
            iAdListener.OnAdClick(card.adUnitId, hct000i00000I_2.maxReportInfo("", ad));
    }

    @Override
    public final void onNativeAdExpired(MaxAd ad) {
        super.onNativeAdExpired(ad);
        // destroy clears ad and loading, so AdManager.IsAdLoaded and IsADLoading both turn false
        // and the next LoadAD can request again.
        NativeCard.destroy(card);
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // The id reported is the card's own adUnitId, not the callback's parameter.
        LogHelper.logWithTopActivity("onBigCardFailed:" + card.adUnitId + ",msg:" + error.getMessage());
        card.loading = false;

        for (IAdListener iAdListener : (ArrayList<IAdListener>) card.listeners)
            iAdListener.OnAdFail(card.adUnitId, error.getMessage());
        // destroy also hides and empties any view left from an earlier load.
        NativeCard.destroy(card);
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
        super.onNativeAdLoaded(maxNativeAdView, ad);
        LogText.logWithId(new StringBuilder("onBigCardLoaded:"), card.adUnitId);
        card.ad = ad;
        card.loading = false;
        // Setting ad and loaded together is what AdManager.IsAdLoaded checks, and clearing loading
        // lets IsADLoading report false.
        card.loaded = true;
        card.adView = maxNativeAdView;

        // The view is added hidden and made visible when the card is shown.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(card.width, card.height);

        layoutParams.gravity = 80;
        // This 20 dp left margin matches the 40 dp subtracted from the width, so the card is
        // centered horizontally.
        layoutParams.leftMargin = ViewUtil.dpToPx(card.activity, 20);
        layoutParams.bottomMargin = 0;

        card.adView.setLayoutParams(layoutParams);

        // container exists only after NativeCard.loadCard, which must therefore run before a load
        // completes.
        card.container.addView(card.adView);
        card.adView.setVisibility(View.GONE);

        for (IAdListener iAdListener : (ArrayList<IAdListener>) card.listeners) {
            // Null entries in the list are skipped here.
            if (iAdListener != null) {
                iAdListener.OnAdLoad(card.adUnitId, hct000i00000I_2.maxReportInfo("", ad));
            }
        }
    }
}
