/*
 * Carries the mutable state of one interstitial placement, such as its load flags, listeners and
 * ad objects, with no logic of its own; nothing here sets its fields.
 */
package ads.anythink;

import android.app.Activity;

import androidx.webkit.internal.InterstitialAdView;

import com.anythink.interstitial.api.ATInterstitial;

import java.util.ArrayList;

public final class InterstitialHolder {

    public boolean loaded;
    public boolean loading;
    public ArrayList listeners;
    public Activity activity;
    public String placementId;
    public ATInterstitial interstitial;
    public InterstitialAdView view;
}
