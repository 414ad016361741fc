/*
 * Holds the state of one MAX native ad card: the loader, the loaded MaxAd and its view, a
 * full-size wrapper layout, the computed card size and the flags that AdManager reads. loadCard
 * must run first, with adUnitId, activity and listener already set. It creates the loader with
 * that listener, attaches the wrapper and stores width and height, which
 * NativeCardListener.onNativeAdLoaded later uses to size and insert the ad view. destroy undoes a
 * load, and NativeCardListener calls it on expiry and on failure.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ironsource.adapters.ironsource.LogText;

import java.util.ArrayList;

import ad.action.ActionCallback;
import t.sdk.tp.ad.max.MaxMgr;
import t.sdk.tp.tool.ViewUtil;

public final class NativeCard {

    public String adUnitId;
    public Activity activity;
    public MaxAd ad;
    public MaxNativeAdView adView;
    public boolean loading = false;
    public boolean loaded = false;
    public LinearLayout container;
    public ArrayList listeners;
    public ActionCallback pool;
    public NativeCardListener listener;
    public int width;
    public int height;
    public MaxNativeAdLoader loader;
    public MaxAd clickedAd;

    // Releases the loaded ad and hides the native view.
    public static void destroy(NativeCard card) {
        card.loading = false;
        MaxAd maxAd = card.ad;
        if (maxAd != null) {
            if (card.adView != null) {
                // The loader is asked to destroy the ad only when a view also exists; either way
                // ad is cleared, which alone makes AdManager.IsAdLoaded report false.
                card.loader.destroy(maxAd);
            }
            card.ad = null;
        }
        MaxNativeAdView maxNativeAdView = card.adView;
        if (maxNativeAdView != null) {
            // The view is hidden and emptied but remains a child of container.
            maxNativeAdView.setVisibility(8);
            card.adView.removeAllViews();
        }
    }

    public final void loadCard(ViewGroup root) {
        LogText.logWithId(new StringBuilder("onBigCardCreate:"), this.adUnitId);
        ViewGroup parent = root;
        if (root == null && this.activity != null) {
            parent = (ViewGroup) this.activity.findViewById(android.R.id.content);
        }
        // The loader is created only here, so loadCard must have run before destroy meets an ad
        // with a view.
        this.loader = new MaxNativeAdLoader(this.adUnitId, MaxMgr.inst, this.activity);
        this.loader.setNativeAdListener(this.listener);
        this.container = new LinearLayout(this.activity);
        this.container.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // The card keeps a 16:11 ratio; without an explicit root it also reserves room for the navigation bar.
        this.width = this.activity.getResources().getDisplayMetrics().widthPixels - ViewUtil.dpToPx(this.activity, 40);
        // For a 1080 px wide screen where 40 dp is 120 px, width is 960 and height is 960 × 11 /
        // 16 = 660, plus the navigation bar height when root is null.
        this.height = (int) ((this.width * 11.0f) / 16.0f) + (root != null ? 0 : ViewUtil.navigationBarHeight(this.activity));
        // Only the empty wrapper is attached here; the ad view is added when the load succeeds.
        parent.addView(this.container);
    }

}
