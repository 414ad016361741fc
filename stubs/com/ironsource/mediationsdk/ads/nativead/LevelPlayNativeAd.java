// Stand-in for ironSource LevelPlay's native ad, only as far as the app calls it: the app's one
// call (a deferred step on the main thread) loads the ad; there is no ironSource network here, so
// loading only marks the request.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    private boolean loadRequested;

    public void loadAd() {
        loadRequested = true;
    }

    public static void hct000i00000iI(LevelPlayNativeAd ad) {
        ad.loadAd();
    }
}
