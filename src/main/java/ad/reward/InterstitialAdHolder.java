package ad.reward;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import app.timing.TimestampHolder;

/**
 * State of one AdMob interstitial unit, filled by AdManager2. Note the flag names: showing is the
 * load-in-flight flag (IsADLoading) and loading the on-screen flag (IsAdShowing).
 */
public final class InterstitialAdHolder {
    public String placementId;
    public ArrayList listeners;
    public Activity activity;
    public InterstitialAd interstitialAd;
    public InterstitialLoadCallback loadCallback;
    public FullScreenAdCallback adCallback;
    public TimestampHolder adReporter;
    public boolean showing;
    public boolean loading;
}
