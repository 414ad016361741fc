// Stand-in for Google Mobile Ads' banner view: a load answers loaded; the banner makes its
// impression (paid: zero) when the view is made visible.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;
    private boolean impressed;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Unlike the SDK, which throws if the size or unit id is unset and may report a failure, this
     * stub ignores the request and always answers loaded.
     */
    public void loadAd(AdRequest request) {
        MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            responseInfo = new ResponseInfo();
            impressed = false;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            impressIfVisible();
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            MAIN.post(this::impressIfVisible);
        }
    }

    /**
     * The SDK counts an impression when the banner is on screen, but here only this view's own
     * visibility flag is checked.
     */
    private void impressIfVisible() {
        if (destroyed || responseInfo == null || impressed || getVisibility() != VISIBLE) {
            return;
        }
        impressed = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(new AdValue(0, "USD", 0L));
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
