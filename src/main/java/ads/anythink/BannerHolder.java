/*
 * Holds one banner placement's view and flags: loadBanner builds a new hidden banner inside a new
 * full-size container and attaches it, and destroy tears the banner down and clears both flags.
 * The banner's ad callbacks go to the CallbackHub in bannerListener, which has to be set before
 * loadBanner because it is handed to the banner there.
 */
package ads.anythink;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.banner.api.ATBannerView;

import java.util.ArrayList;

import app.dots.CallbackHub;
import t.sdk.tp.tool.ViewUtil;

public final class BannerHolder {

    public boolean loaded;
    public boolean showing;
    public ArrayList listeners;
    public CallbackHub bannerListener;

    public String placementId;
    public ATBannerView banner;
    public LinearLayout container;

    public final void loadBanner(Activity activity, String adUnitId, ViewGroup viewGroup) {
        // With no parent given, the activity's content view is used and the banner gets the
        // default bottom layout below; a caller's own group leaves the banner's layout params
        // unset.
        boolean useDefaultLayout = viewGroup == null;
        if (viewGroup == null && activity != null) {
            viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        }
        // A second load first detaches and empties the old container and destroys the old banner,
        // so each holder has at most one attached container.
        if (this.container != null) {
            ViewUtil.removeFromParent(this.container);
            this.container.removeAllViews();
            this.container = null;
            if (this.banner != null) {
                this.banner.destroy();
            }
        }
        LinearLayout layout = new LinearLayout(activity);
        this.container = layout;
        layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.banner = new ATBannerView(activity);
        this.banner.setPlacementId(adUnitId);
        this.banner.setBannerAdListener(this.bannerListener);
        if (useDefaultLayout) {
            // Bottom banner with 20dp side margins, 48dp tall plus the bar height
            int width = activity.getResources().getDisplayMetrics().widthPixels - ViewUtil.dpToPx((Context) activity, 40);
            int height = ViewUtil.dpToPx((Context) activity, 48) + ViewUtil.navigationBarHeight((Context) activity);
            // Example: on a 1080 px wide screen where 40 dp is 120 px and 20 dp is 60 px, the
            // banner is 960 px wide with a 60 px left margin, which centres it.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.gravity = 80;
            layoutParams.leftMargin = ViewUtil.dpToPx((Context) activity, 20);
            layoutParams.bottomMargin = 0;
            this.banner.setLayoutParams(layoutParams);
        }
        this.container.addView(this.banner);
        // Starts hidden; visibility is what IsAdShowing checks.
        this.banner.setVisibility(View.GONE);
        viewGroup.addView(this.container);
    }

    /**
     * Leaves the container and listeners in place, so a later loadBanner is what removes the
     * emptied container.
     */
    public static void destroy(BannerHolder bannerHolder) {
        bannerHolder.loaded = false;
        bannerHolder.showing = false;
        if (bannerHolder.banner != null) {
            bannerHolder.banner.setVisibility(View.GONE);
            bannerHolder.banner.removeAllViews();
            ViewUtil.removeFromParent(bannerHolder.banner);
            bannerHolder.banner.destroy();
            bannerHolder.banner = null;
        }
    }
}
