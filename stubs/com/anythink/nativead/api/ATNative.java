// Stand-in for TopOn's native loader: a request answers loaded and caches one ad, which
// getNativeAd hands out (once).
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests never fail here and are always answered on the main thread with onNativeAdLoaded,
 * unlike TopOn, which fetches over the network and can call onNativeAdLoadFail.
 */
public class ATNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    private final ATNativeNetworkListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();
    private NativeAd cached;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    public void makeAdRequest() {
        MAIN.post(() -> {
            if (cached == null) {
                cached = new NativeAd(new ATAdInfo(placementId, "Native", 0));
            }
            if (listener != null) {
                listener.onNativeAdLoaded();
            }
        });
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> caches = new ArrayList<>();
        if (cached != null) {
            caches.add(cached.getAdInfo());
        }
        return caches;
    }

    public NativeAd getNativeAd() {
        NativeAd ad = cached;
        cached = null;
        return ad;
    }
}
