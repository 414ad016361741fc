// Stand-in for TopOn's native ad: self-rendered text assets. Rendering adds the app's own asset
// view (if any) to the container unless it is already inside; prepare makes the impression
// (posted to the main thread) and turns a click on a clickable view into onAdClicked.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean impressed;
    private boolean destroyed;

    public NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Always false here; in TopOn the answer depends on the ad served.
     */
    public boolean isNativeExpress() {
        return false;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * Gives fixed text, with the placement id as description, unlike TopOn, whose material carries
     * the assets the network served.
     */
    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial() {
            @Override
            public String getTitle() {
                return "Sponsored";
            }

            @Override
            public String getDescriptionText() {
                return adInfo.getTopOnPlacementId();
            }

            @Override
            public String getCallToActionText() {
                return "Open";
            }
        };
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeAdView container, View selfRenderView) {
        if (selfRenderView == null) {
            return;
        }
        for (Object p = selfRenderView.getParent(); p != null; p = ((android.view.ViewParent) p).getParent()) {
            if (p == container) {
                return;
            }
        }
        if (selfRenderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        container.addView(selfRenderView);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (prepareInfo != null) {
            for (View clickView : prepareInfo.getClickViewList()) {
                clickView.setOnClickListener(v -> {
                    if (eventListener != null && !destroyed) {
                        eventListener.onAdClicked(view, adInfo);
                    }
                });
            }
        }
        if (impressed) {
            return;
        }
        impressed = true;
        MAIN.post(() -> {
            if (eventListener != null && !destroyed) {
                eventListener.onAdImpressed(view, adInfo);
            }
        });
    }

    public void destory() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
    }
}
