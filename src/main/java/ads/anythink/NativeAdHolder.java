package ads.anythink;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;

import t.sdk.tp.tool.ViewUtil;

/**
 * State of one TopOn MREC (native) ad, keyed in AdManager by key and placement. isShowing is the
 * load-in-flight flag, isBound the loaded flag; adInfo is the ad last seen in a click or
 * impression.
 */
public final class NativeAdHolder {
    public String adKey;
    public ArrayList listeners;
    public NativeAdListener listener;
    public ATNative atNative;
    public NativeAd nativeAd;
    public ATNativeAdView adView;
    public ATAdInfo adInfo;
    public boolean isShowing;
    public boolean isBound;

    /**
     * Releases the ad and takes its view off the screen. Flags are cleared even with nothing held,
     * so a second call only clears them again.
     */
    public static void destroy(NativeAdHolder holder) {
        holder.isShowing = false;
        holder.isBound = false;
        if (holder.nativeAd != null) {
            holder.nativeAd.destory();
            holder.nativeAd = null;
        }
        if (holder.adView != null) {
            holder.adView.setVisibility(View.GONE);
            holder.adView.removeAllViews();
            ViewUtil.removeFromParent(holder.adView);
            holder.adView = null;
        }
    }
}
