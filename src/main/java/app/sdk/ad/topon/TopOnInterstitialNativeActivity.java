/*
 * Shows a TopOn native ad full-screen as an interstitial. onCreate reads the unit id, position
 * name and skip flag from the intent, picks a layout, and hands off to renderAd. renderAd takes
 * the loaded ad from TopOnInterstitialNativeManager, renders it into the ATNativeAdView and wires
 * the skip text to the manager's CloseAD. The public startSkipCountdown runs a background ticker
 * that updates the timer text on the UI thread and then reveals the skip text. A static instance
 * is set once setup succeeds and cleared in finish, so getInstance returns only a live activity.
 */
package app.sdk.ad.topon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

import ads.anythink.NativeAdBinder;

import app.util.AppUtils2;

import java.util.Locale;

import t.sdk.api.R;
import t.sdk.tp.tool.ViewUtil;

public class TopOnInterstitialNativeActivity extends Activity {
    ATNativeAdView nativeAdView;
    View nativeInfoRoot;
    private TextView skipText;
    private TextView timeText;
    private int countdown;
    private boolean hasSkip;
    /**
     * countdown is in milliseconds; integer division plus one gives whole seconds, e.g. 4900 shows
     * 5 and 100 shows 1, and the final tick at -100 still shows 1 because Java division truncates
     * toward zero.
     */
    private void setCountdownText() {
        timeText.setText("Skip ads after " + (countdown / 1000 + 1));
    }
    /**
     * Set in onCreate only after the layout loads and the unit id is non-empty; cleared again by
     * finish.
     */
    private static TopOnInterstitialNativeActivity instance;

    public static TopOnInterstitialNativeActivity getInstance() {
        return instance;
    }

    @Override
    public void finish() {
        super.finish();
        TopOnInterstitialNativeActivity.instance = null;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils2.logDebug("onCreate: ");

        String adSignal = getIntent().getStringExtra("InterNativeAdUnitId");
        String adPosName = getIntent().getStringExtra("InterNativeAdPosName");
        // Without this extra the activity behaves as skippable, since the default is true.
        hasSkip=getIntent().getBooleanExtra("InterNativeAdHasSkip", true);

        // If the layout cannot be set, the activity closes before instance is assigned or any ad
        // is touched.
        try {
            ViewUtil.setContentView(this, hasSkip ? R.layout.activity_inter_native : R.layout.activity_inter_native_noskip);
        } catch (Exception e) {
            e.printStackTrace();
            closeActivity();
            return;
        }

        if (adSignal.isEmpty()) {
            closeActivity();
            return;
        }

        // Assigned before renderAd, which may call finish and clear it again when no ad is
        // available.
        instance = this;
        renderAd(adSignal,adPosName);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ViewUtil.setImmersive(this, hasFocus);
    }

    public void startSkipCountdown() {
        // Non-skippable ads show the skip text at once; skippable ones start a 5000 ms countdown
        // on a worker thread, because runCountdown sleeps and must stay off the UI thread.
        if(!hasSkip) {
            timeText.setVisibility(View.INVISIBLE);
            skipText.setVisibility(View.VISIBLE);
            return;
        }

        countdown = 5 * 1000;
        new Thread(new Runnable() {
            @Override
            public void run() {
                runCountdown();
            }
        }).start();
    }

    public void closeActivity() {
        ActivityUtils.finishActivity(this, -1, -1);
    }

    private void renderAd(String adSignal, String adPosName) {
        TopOnInterstitialNativeManager.TopOnNativeAdSlot adSlot = TopOnInterstitialNativeManager.getInstance().getSlot(adSignal);
        // With no slot, the activity finishes first and the manager is then told to close this
        // unit and position.
        if (adSlot == null) {
            finish();
            TopOnInterstitialNativeManager.getInstance().CloseAD(adSignal,adPosName);
            return;
        }
        nativeAdView = findViewById(R.id.native_root);
        BarUtils.addMarginTopEqualStatusBarHeight(nativeAdView);
        nativeInfoRoot = findViewById(R.id.native_info_root);

        ATNativePrepareInfo nativePrepareInfo;
        NativeAd nativeAd = adSlot.nativeAd;
        if(nativeAd == null){
            finish();
            TopOnInterstitialNativeManager.getInstance().CloseAD(adSignal,adPosName);
            return;
        }
        // Express ads draw their own content, so the info root is hidden and no self-render view
        // is passed; other ads have their material bound into nativeInfoRoot, with
        // nativePrepareInfo and the skip flag handed to the binder.
        if (nativeAd.isNativeExpress()) {
            nativeInfoRoot.setVisibility(View.GONE);
            nativeAd.renderAdContainer(nativeAdView, null);
            nativePrepareInfo = new ATNativePrepareInfo();
        } else {
            nativePrepareInfo = new ATNativePrepareInfo();
            NativeAdBinder.bindNativeView(this, nativeAd.getAdMaterial(), nativeInfoRoot, nativePrepareInfo, hasSkip);

            nativeAd.renderAdContainer(nativeAdView, nativeInfoRoot);
        }


        // Looked up after binding and null-checked, since a layout may lack either view.
        skipText = findViewById(R.id.txt_ad_skip);
        timeText = findViewById(R.id.txt_ad_time);

        // Skippable ads hide the skip text until the countdown ends; otherwise the timer is hidden
        // and skip is shown immediately.
        if (hasSkip) {
            if (skipText != null) {
                skipText.setVisibility(View.INVISIBLE);
            }
        } else {
            if (timeText != null) {
                timeText.setVisibility(View.INVISIBLE);
            }
            if (skipText != null) {
                skipText.setVisibility(View.VISIBLE);
            }
        }
        if (timeText != null) {
            // Starts at 5 to match the 5000 ms countdown.
            timeText.setText(String.format(Locale.getDefault(), "%d", 5));
        }

        nativeAd.prepare(nativeAdView, nativePrepareInfo);

        if (skipText != null) {
            // Tapping skip only notifies the manager through closeAd; this listener does not
            // finish the activity itself.
            skipText.setOnClickListener(v -> closeAd(adSignal, adPosName, v));
        }

    }

    /**
     * Forwards the unit id and position name to the manager's CloseAD.
     */
    public static void closeAd(String adSignal, String adPosName, View adSlot) {
        TopOnInterstitialNativeManager.getInstance().CloseAD(adSignal, adPosName);
    }

    /**
     * Touches views, so it runs only via runOnUiThread from runCountdown.
     */
    private void showSkipViews() {
        timeText.setVisibility(View.INVISIBLE);
        skipText.setVisibility(View.VISIBLE);
    }

    /**
     * Each pass subtracts 100 ms, sleeps 100 ms and posts a text update; from 5000 the checks
     * 5000…0 give 51 passes (about 5.1 s). An interrupt just skips the rest of that sleep. After
     * the loop, the skip views are posted.
     */
    private void runCountdown() {
        while (countdown >= 0) {
            countdown -= 100;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setCountdownText();
                }
            });
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSkipViews();
            }
        });
    }
}
