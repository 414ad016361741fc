package ad.reward;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;

import app.timing.TimestampHolder;

/**
 * State of one AdMob app-open unit, filled by RewardAdUiModel. loadingFlag is the load-in-flight
 * flag, loading the on-screen flag, closed the guard against a second close report.
 */
public final class SplashAdHolder {
    public String placementId;
    public ArrayList listeners;
    public AppOpenAd appOpenAd;
    public SplashAdLoadCallback loadCallback;
    public FullScreenAdCallback adListener;
    public boolean loaded;
    public boolean loadingFlag;
    public boolean loading;
    public boolean closed;
    public TimestampHolder extras;
}
