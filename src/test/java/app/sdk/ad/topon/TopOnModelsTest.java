/*
 * Runs the TopOn splash and interstitial-native models that initLibs registers, through load, show
 * and the screens those shows start. setUp stores a one-placement config and calls initLibs. Each
 * test fetches its model from RenroNix.modelsByType and builds the started activity from the
 * intent Robolectric captured. It drives the main looper with idle, or with idleFor to step the
 * screen's timers.
 */
package app.sdk.ad.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.blankj.utilcode.util.GsonUtils;

import app.renronix.RenroNix;
import config.ConfigHolder;
import t.sdk.api.RemoteConfig;
import t.sdk.tp.ad.iAdModel;
import t.sdk.tp.logic.model.AdLibType;
import t.sdk.tp.logic.model.TpAdType;

import app.ads.AdEventLog;
import t.sdk.api.R;

/**
 * TopOn: the splash and interstitial-native models the ad config's TopOn keys register, and their
 * screens, on the TopOn stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopOnModelsTest {
    private Activity activity;
    private final AdEventLog log = new AdEventLog();

    @Before
    public void setUp() {
        // The ad config as TpApi.Init keeps it (no Tenjin key: revenue reports stop there).
        RemoteConfig config = GsonUtils.fromJson("{\"Placements\":{\"Splash\":{\"main\":"
                + "[{\"id\":\"g\",\"adInfos\":[{\"key\":\"topon-splash\",\"type\":\"AppOpen\"}]}]}}}", RemoteConfig.class);
        ConfigHolder.instance.remoteConfig = config;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RenroNix.initLibs(activity.getApplication(), config);
    }

    private static iAdModel model(TpAdType type) {
        return (iAdModel) ((Map) RenroNix.modelsByType.get(AdLibType.TopOn)).get(type);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashScreenShowsTheAdAndClosesWhenItsCountdownEnds() {
        iAdModel model = model(TpAdType.AppOpen);
        model.LoadAD(activity, "topon-splash", "Splash", "", null, log);
        idle();
        assertTrue(model.IsAdLoaded("topon-splash", "Splash"));

        model.ShowAD(activity, "topon-splash", "Splash", null);
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The splash unit key reaches the screen as the SplashAdUnitId extra.
        assertEquals("topon-splash", intent.getStringExtra("SplashAdUnitId"));
        TopOnSplashActivity screen = Robolectric.buildActivity(TopOnSplashActivity.class, intent).setup().get();
        // A 10 ms step runs the screen's first posted work, which reports the impression.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(Arrays.asList("start", "load", "impression"), log.events);
        assertTrue(model.IsAdShowing("topon-splash", "Splash"));

        // Five more seconds of looper time run the splash countdown to its end, which finishes the
        // screen and reports a close with complete true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("start", "load", "impression", "close:true"), log.events);
        assertFalse(model.IsAdShowing("topon-splash", "Splash"));
    }

    @Test
    public void interstitialNativeKeepsSkipTargetsAfterALoadWithoutCustomData() {
        iAdModel model = model(TpAdType.InterstitialNative);
        model.LoadAD(activity, "topon-native", "InterNative", "{\"userId\":\"u1\"}", null, log);
        idle();
        assertEquals("skip", log.lastReport.display_format);

        // Target 0 for the stand-in's network (firm id 0): every seed reaches it, so no countdown.
        model.LoadAD(activity, "topon-native", "InterNative", "{\"customData\":\"{\\\"0\\\":0}\"}", null, log);
        idle();
        // The second load reports noskip, and the show below uses this latest load's state.
        assertEquals("noskip", log.lastReport.display_format);

        model.ShowAD(activity, "topon-native", "InterNative", null);
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The extra's default is true, so this assert also fails if the intent lacks
        // InterNativeAdHasSkip.
        assertFalse(intent.getBooleanExtra("InterNativeAdHasSkip", true));
        TopOnInterstitialNativeActivity screen = Robolectric.buildActivity(TopOnInterstitialNativeActivity.class, intent).setup().get();
        idle();
        View skip = screen.findViewById(R.id.txt_ad_skip);
        // Without a countdown the skip button is visible right after setup.
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        idle();
        assertTrue(screen.isFinishing());
        // Finishing the screen clears its static instance.
        assertNull(TopOnInterstitialNativeActivity.getInstance());
        // Each of the two loads logged start and load; skipping closes with complete false.
        assertEquals(Arrays.asList("start", "load", "start", "load", "impression", "close:false"), log.events);
    }
}
