/*
 * Hosts a TopOn splash ad. onCreate reads "SplashAdUnitId"; if it is non-empty, it registers the
 * static instance, loads logo and background images from assets, and calls loadSplashAd.
 * loadSplashAd takes the slot from TopOnSplashModel and posts show on the main looper if the ad is
 * ready. In either case it schedules a 5 s timer that reports dismissal through the slot's
 * listener. onDestroy cancels that timer and finish clears the static instance.
 */
package app.sdk.ad.topon;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.AppUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import t.sdk.api.R;
import t.sdk.tp.tool.ViewUtil;

public class TopOnSplashActivity extends Activity {
    private static final String TAG = TopOnSplashActivity.class.getSimpleName();

    /**
     * Set by loadSplashAd and read by showAd, so showAd only works after a successful load lookup.
     */
    TopOnSplashModel.SplashSlot adHolder;
    /**
     * Assigned by scheduleTimeout and reset to null by the timer task when it fires or by
     * cancelTimer.
     */
    Timer timer;

    private static TopOnSplashActivity instance;

    public static TopOnSplashActivity getInstance() {
        return instance;
    }

    @Override
    public void finish() {
        super.finish();
        TopOnSplashActivity.instance = null;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils2.logDebug("onCreate: ");

        ViewUtil.setContentView(this, R.layout.activity_splash);

        String adUnitId = getIntent().getStringExtra("SplashAdUnitId");
        // An empty id finishes at once without setting instance, loading images or touching the
        // ad.
        if (adUnitId.isEmpty()) {
            finish();
        } else {
            instance = this;
            ImageView imageView = findViewById(R.id.logo);
            AssetManager assetManager = getAssets();
            // Each asset loads independently; an IOException is only logged, and the other image
            // and the ad load still go ahead.
            try {
                InputStream open = assetManager.open("banner.png");
                if (open != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(open);
                    imageView.setImageBitmap(bitmap);
                    open.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ImageView imageViewBg = findViewById(R.id.splash_bg);
            try {
                InputStream open = assetManager.open("splash_bg.png");
                if (open != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(open);
                    imageViewBg.setImageBitmap(bitmap);
                    open.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            loadSplashAd(adUnitId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ViewUtil.setImmersive(this, hasFocus);
    }

    /**
     * 超时后通知开屏广告关闭。
     */
    public void scheduleTimeout(TopOnSplashModel.SplashSlot adSlot) {
        // Runs on the Timer's own thread, not the UI thread. It reports dismissal with null
        // arguments, swallows any exception from the listener, and then drops the timer reference.
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                try {
                    if (adSlot != null && adSlot.splashListener != null) {
                        adSlot.splashListener.onAdDismiss(null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                timer = null;
            }
        };
        timer = new Timer();
        final int AD_SHOW_TIME = 5 * 1000;
        timer.schedule(tt, AD_SHOW_TIME);
    }

    public void cancelTimer() {
        // Called from onDestroy so a pending timeout does not report dismissal after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void loadSplashAd(String adUnitId) {
        FrameLayout splashContainer = (FrameLayout) findViewById(R.id.splash_ad_container);
        adHolder = TopOnSplashModel.getInstance().getSlot(adUnitId);
        // A missing slot or ad finishes the activity before any timeout is scheduled.
        if (adHolder == null || adHolder.splashAd == null) {
            finish();
            return;
        }

        boolean isReady = adHolder.splashAd.isAdReady();

        // A ready ad is shown through a 1 ms main-looper post, which defers show past the current
        // onCreate pass. A not-ready ad is never shown here and ends only through the timeout.
        if (isReady) {
            Log.i(TAG, "SplashAd is ready to show.");
            //Call show() to show Ad at specified position
            new Handler(Looper.getMainLooper()).postDelayed(() -> showAd(splashContainer), 1);
        }

        //Dismiss the splash ad when it times out
        scheduleTimeout(adHolder);

    }

    /**
     * Static entry point that delegates to the private showAd.
     */
    public static void showAdInLayout(TopOnSplashActivity activity, FrameLayout container) {
        activity.showAd(container);
    }

    /**
     * Shows the held splash ad inside the given container.
     */
    private void showAd(FrameLayout container) {
        adHolder.splashAd.show(this, container);
    }
}
