package reward;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elmelin.chat.gp.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts an AdMob native ad into its view: title, text and call to action in the info view, then
 * hands the ad to the NativeAdView (which counts the impression).
 */
public final class AdDialogLauncher {
    /** Set once MobileAds has finished its init (AdInitListener). */
    public static boolean initFinished;

    public static void bindAdView(Activity activity, NativeAdView adView, NativeAd nativeAd, View infoView) {
        if (adView == null || nativeAd == null) {
            return;
        }
        View root = infoView != null ? infoView : adView;
        TextView title = root.findViewById(R.id.native_title);
        TextView body = root.findViewById(R.id.native_desc);
        TextView action = root.findViewById(R.id.native_cta);
        if (title != null) {
            title.setText(nativeAd.getHeadline());
            adView.setHeadlineView(title);
        }
        if (body != null) {
            body.setText(nativeAd.getBody());
            adView.setBodyView(body);
        }
        if (action != null) {
            action.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(action);
        }
        adView.setNativeAd(nativeAd);
    }
}
