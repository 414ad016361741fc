// Stand-in for Google Mobile Ads' interstitial: a load answers loaded; a show displays and closes.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class InterstitialAd extends FullScreenAdStandIn {

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        answerLoaded(new InterstitialAd(), loadCallback);
    }

    public void show(Activity activity) {
        showWith(null);
    }
}
