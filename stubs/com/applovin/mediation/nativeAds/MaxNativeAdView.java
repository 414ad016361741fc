// Stand-in for AppLovin MAX's native-ad view: a plain container the loader fills; when it is made
// visible the ad counts as displayed (revenue paid: zero).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdView extends FrameLayout {
    MaxAd ad;
    MaxAdRevenueListener revenueListener;
    private boolean displayed;

    public MaxNativeAdView(Context context) {
        super(context);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && ad != null && !displayed) {
            displayed = true;
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        }
    }
}
