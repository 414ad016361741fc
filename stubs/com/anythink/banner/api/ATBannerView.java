// Stand-in for TopOn's banner view: a load answers loaded; the banner is shown (impression) when
// the view is made visible.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

public class ATBannerView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String placementId;
    private ATBannerListener listener;
    private ATAdInfo adInfo;
    private boolean shown;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds after one main-thread post, with no network request, unlike TopOn, whose
     * load can end in onBannerFailed.
     */
    public void loadAd() {
        MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            adInfo = new ATAdInfo(placementId, "Banner", 0);
            shown = false;
            if (listener != null) {
                listener.onBannerLoaded();
            }
            showIfVisible();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            MAIN.post(this::showIfVisible);
        }
    }

    private void showIfVisible() {
        if (destroyed || adInfo == null || shown || getVisibility() != VISIBLE) {
            return;
        }
        shown = true;
        if (listener != null) {
            listener.onBannerShow(adInfo);
        }
    }

    public void destroy() {
        destroyed = true;
        adInfo = null;
    }
}
