// Part of the Google Mobile Ads stand-in: what its interstitial, rewarded and app-open ads share.
// A load answers loaded (posted to the main thread); a show posts showed, impression, paid
// (zero), the reward step if any, then dismissed. A second show of one ad fails to show.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAdStandIn {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    protected static <T> void answerLoaded(T ad, AdLoadCallback<T> loadCallback) {
        MAIN.post(() -> {
            if (loadCallback != null) {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    protected void showWith(Runnable rewardStep) {
        FullScreenContentCallback cb = callback;
        if (shown) {
            MAIN.post(() -> {
                if (cb != null) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                }
            });
            return;
        }
        shown = true;
        MAIN.post(() -> {
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(new AdValue(0, "USD", 0L));
            }
            if (rewardStep != null) {
                rewardStep.run();
            }
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
