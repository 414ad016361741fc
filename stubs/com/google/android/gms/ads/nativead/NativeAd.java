// Stand-in for Google Mobile Ads' native ad: plain text assets; it makes its impression (paid:
// zero) once a NativeAdView is given it.
package com.google.android.gms.ads.nativead;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final AdListener adListener;
    private final ResponseInfo responseInfo = new ResponseInfo();
    private OnPaidEventListener paidListener;
    private boolean impressed;
    private boolean destroyed;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Sponsored";
    }

    /**
     * Unlike the SDK, whose assets come from the served ad, this stub returns fixed text, with the
     * ad unit id as the body.
     */
    public String getBody() {
        return adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * The SDK counts an impression when the ad is shown on screen, but this stub counts it once a
     * NativeAdView is given the ad.
     */
    void recordImpression() {
        if (impressed || destroyed) {
            return;
        }
        impressed = true;
        MAIN.post(() -> {
            if (adListener != null) {
                adListener.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(new AdValue(0, "USD", 0L));
            }
        });
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
