package androidx.webkit.internal;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The app's own view type (moved into a library package by R8) that a TopOn interstitial holder
 * keeps its ad view as (ads.anythink.InterstitialHolder.view): a plain container.
 */
public class InterstitialAdView extends FrameLayout {
    public InterstitialAdView(Context context) {
        super(context);
    }
}
