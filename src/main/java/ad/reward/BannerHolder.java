/*
 * Holds one banner slot's state: its AdView, the LinearLayout wrapping it, the parent it hangs
 * from, the load flags and the listeners. load builds a fresh container and an AdView sized to the
 * display width and 90dp high, hands it the listener field as it stands, and attaches the
 * container to the given parent or the activity's content view. show reattaches the container and
 * makes the view visible. destroy tears the view down while keeping the holder for reuse.
 */
package ad.reward;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.adapters.ironsource.LogText;

import java.util.ArrayList;

import app.timing.TimestampHolder;
import t.sdk.tp.tool.ViewUtil;

public final class BannerHolder {
    public Activity activity;
    public String adId;
    /**
     * Raw list of IAdListener; BannerAdListener casts it and notifies each entry in order.
     */
    public ArrayList listeners;
    public boolean loading;
    public boolean loaded;
    public com.google.android.gms.ads.AdView adView;
    /**
     * Read by BannerAdListener.onAdClosed to decide whether closing also destroys the banner.
     */
    public boolean destroyOnClose;
    public BannerAdListener listener;
    public ViewGroup parent;
    public LinearLayout container;

    public final void show(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;

        if (parent != null) {
            // Detaching first avoids adding a view that already has a parent, which Android
            // rejects with IllegalStateException.
            ViewUtil.removeFromParent(this.container);
            parent.addView(this.container);
        }
        
        if (this.adView != null) {
            // Without an explicit parent, the view gets screen-wide, wrap-content, bottom-gravity
            // params like those load sets.
            if (parent == null) {
                LinearLayout.LayoutParams t = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), -2);
                t.gravity = Gravity.BOTTOM;
                t.bottomMargin = 0;
                this.adView.setLayoutParams(t);
            }
            
            this.adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A second call finds adView null and only resets the flags. The container stays attached but
     * is now empty.
     */
    public static void destroy(BannerHolder target) {
        LogText.logWithId(new StringBuilder("onBannerCallDestroy: "), target.adId);

        target.loaded = false;
        target.loading = false;
        
        if (target.adView != null) {
            target.adView.setVisibility(View.GONE);
            target.adView.removeAllViews();

            ViewUtil.removeFromParent(target.adView);
            target.adView.destroy();
            target.adView = null;
        }
    }

    /**
     * Passed as the extra info in every banner impression, click and close report.
     */
    public TimestampHolder adInfo;

    public final void load(Activity activity, String adId, ViewGroup parent) {
        if (parent == null && activity != null) {
            // Falls back to the activity's root content view when the caller gives no parent.
            parent = (ViewGroup)activity.findViewById(android.R.id.content);
        }

        // A previous load's container and view are discarded first, so each load leaves exactly
        // one container and AdView.
        if (this.container != null) {
            ViewUtil.removeFromParent(this.container);
            this.container.removeAllViews();
            this.container = null;
            if (this.adView != null) {
                this.adView.destroy();
            }
        }

        LinearLayout linearLayout = new LinearLayout(activity);

        this.container = linearLayout;
        this.container.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.MATCH_PARENT));

        this.adView = new AdView(activity);

        // For example, a 1080-pixel-wide screen at density 3 converts to 360dp, so the banner is
        // requested at 360x90dp.
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;

        // full screen width banner, 90dp high
        this.adView.setAdSize(new AdSize(ConvertUtils.px2dp(widthPixels), 90));
        this.adView.setAdUnitId(adId);
        this.adView.setAdListener(this.listener);

        // Because parent was reassigned above, this branch runs only when no parent was given and
        // none was found.
        if (parent == null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, -2);

            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.bottomMargin = 0;

            this.adView.setLayoutParams(layoutParams);
        }

        this.container.addView(this.adView);

        parent.addView(this.container);
    }
}
