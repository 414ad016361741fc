// Stand-in for Google Mobile Ads' interstitial: a load answers loaded; a show displays and closes.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class InterstitialAd extends FullScreenAdStandIn {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        answerLoaded(new InterstitialAd(adUnitId), loadCallback);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void show(Activity activity) {
        showWith(null);
    }
}
