/*
 * Holds one MAX banner for an ad unit: its view, the wrapper layout it sits in, a listener and
 * state flags. createView builds the view tree and leaves the banner hidden, isShowing reports
 * whether it is visible, and destroy tears the view down and resets loaded and shown. The adUnitId
 * and listener fields must be set before createView, since both are handed to the new MaxAdView.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;

import ad.action.ActionCallback;
import t.sdk.tp.ad.max.MaxMgr;
import t.sdk.tp.tool.ViewUtil;

public final class BannerAd {
    public String adUnitId;
    public MaxAdView adView;
    public LinearLayout container;
    public BannerAdListener listener;
    public ArrayList listeners;
    public ActionCallback pool;
    public boolean loading = false;
    public boolean loaded = false;
    public boolean shown = false;

    /**
     * Hides, empties, detaches and destroys the view in that order, then nulls the field so
     * isShowing returns false and a later createView starts fresh; with no view, only the two
     * flags change and loading is left as it is.
     */
    public static void destroy(BannerAd banner) {
        banner.loaded = false;
        banner.shown = false;
        MaxAdView maxAdView = banner.adView;
        if (maxAdView != null) {
            maxAdView.setVisibility(8);
            banner.adView.removeAllViews();
            ViewUtil.removeFromParent(banner.adView);
            banner.adView.destroy();
            banner.adView = null;
        }
    }

    public final boolean isShowing() {
        MaxAdView maxAdView = this.adView;
        // A missing view counts as not showing.
        return maxAdView != null && maxAdView.getVisibility() == 0;
    }

    // Attaches a full-size wrapper holding the hidden banner to the given group, or to the content root if none is given.
    public final void createView(Activity activity, ViewGroup group) {
        ViewGroup parent = group;
        if (group == null && activity != null) {
            parent = (ViewGroup) activity.findViewById(android.R.id.content);
        }
        LinearLayout linearLayout = new LinearLayout(activity);
        this.container = linearLayout;
        // -1 is MATCH_PARENT, so the wrapper fills its parent in both directions.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        MaxAdView maxAdView = new MaxAdView(this.adUnitId, MaxMgr.inst, activity);
        this.adView = maxAdView;
        maxAdView.setListener(this.listener);
        // Without an explicit group the banner also reserves room for the navigation bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                activity.getResources().getDisplayMetrics().widthPixels - ViewUtil.dpToPx(activity, 40),
                ViewUtil.dpToPx(activity, 48) + (group != null ? 0 : ViewUtil.navigationBarHeight(activity)));
        // 80 is Gravity.BOTTOM. With a width of screen minus 40 dp and a 20 dp left margin, the
        // banner is centered with 20 dp on each side; for example, a 360 dp wide screen gives a
        // 320 dp banner.
        layoutParams.gravity = 80;
        layoutParams.leftMargin = ViewUtil.dpToPx(activity, 20);
        layoutParams.bottomMargin = 0;
        this.adView.setLayoutParams(layoutParams);
        this.container.addView(this.adView);
        // The banner starts GONE (8) and the wrapper is attached last, so nothing appears until
        // something makes the view visible.
        this.adView.setVisibility(8);
        parent.addView(this.container);
    }
}
