/*
 * Drives the AdMob-keyed rewarded and interstitial-native models end to end under Robolectric,
 * with an AdEventLog recording every callback. setUp stores a one-placement config in
 * ConfigHolder, calls RenroNix.initLibs with the same config, and drains the main looper. Each
 * test fetches its model from RenroNix.modelsByType, then loads and shows it, idling the looper
 * after every call. It checks the log's event order, the last report's fields and the loaded flag.
 * The interstitial-native test also builds the screen the show started and polls until that
 * screen's countdown ends.
 */
package ad.reward;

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
import android.widget.TextView;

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
import sdk.ad.admob.AdmobInterstitialNativeActivity;
import t.sdk.api.R;

/** Google Mobile Ads: the models the ad config's AdMob keys register, on the Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdmobModelsTest {
    private Activity activity;
    private final AdEventLog log = new AdEventLog();

    @Before
    public void setUp() {
        // The ad config as TpApi.Init keeps it (no Tenjin key: revenue reports stop there).
        RemoteConfig config = GsonUtils.fromJson("{\"Placements\":{\"Reward_Photo\":{\"main\":"
                + "[{\"id\":\"g\",\"adInfos\":[{\"key\":\"Admob@admob-rewarded\",\"type\":\"Reward\"}]}]}}}", RemoteConfig.class);
        // Stored before initLibs is called with the same object, so the holder already carries
        // this config during that call.
        ConfigHolder.instance.remoteConfig = config;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RenroNix.initLibs(activity.getApplication(), config);
        // Runs whatever initLibs posted to the main looper before any test starts loading.
        idle();
    }

    /**
     * Returns the model registered for AdMob and the given ad type, or null when that type was
     * never registered.
     */
    private static iAdModel model(TpAdType type) {
        return (iAdModel) ((Map) RenroNix.modelsByType.get(AdLibType.Admob)).get(type);
    }

    private static void idle() {
        // Runs every task queued on the main looper. Load and show callbacks arrive through it, so
        // every step is followed by idle() before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedLoadsShowsGrantsTheRewardAndCloses() {
        iAdModel model = model(TpAdType.Reward);
        // The extra's customData c3 reaches the report's custom_data with the unit key appended:
        // c3 plus admob-rewarded gives c3admob-rewarded, checked below.
        model.LoadAD(activity, "admob-rewarded", "Reward_Photo", "{\"customData\":\"c3\"}", null, log);
        idle();
        assertTrue(model.IsAdLoaded("admob-rewarded", "Reward_Photo"));

        model.ShowAD(activity, "admob-rewarded", "Reward_Photo", null);
        idle();
        // start comes from OnAdGroupLoadStart. close:true is OnAdClose with complete true, and it
        // arrives after the reward.
        assertEquals(Arrays.asList("start", "load", "impression", "reward", "close:true"), log.events);
        assertEquals("c3admob-rewarded", log.lastReport.custom_data);
        // Showing uses up the loaded ad, so the unit reports not loaded until it loads again.
        assertFalse(model.IsAdLoaded("admob-rewarded", "Reward_Photo"));
    }

    @Test
    public void interstitialNativeScreenCountsDownThenClosesOnSkip() throws InterruptedException {
        iAdModel model = model(TpAdType.InterstitialNative);
        model.LoadAD(activity, "admob-native", "InterNative", "{\"userId\":\"u1\"}", null, log);
        idle();
        // A load whose extra carries no customData reports display_format skip, so the screen
        // shows a countdown before its skip button.
        assertEquals("skip", log.lastReport.display_format);

        model.ShowAD(activity, "admob-native", "InterNative", null);
        idle();
        // ShowAD only starts the screen. Robolectric records the intent without creating the
        // activity, so the test builds that activity from the intent next.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdmobInterstitialNativeActivity.class.getName(), intent.getComponent().getClassName());
        AdmobInterstitialNativeActivity screen = Robolectric.buildActivity(AdmobInterstitialNativeActivity.class, intent).setup().get();
        idle();
        View skip = screen.findViewById(R.id.txt_ad_skip);
        TextView time = screen.findViewById(R.id.txt_ad_time);
        // Right after setup, while the countdown is still running, the skip button is hidden.
        assertEquals(View.INVISIBLE, skip.getVisibility());

        // The impression started the 5 s countdown on its own thread; its steps reach the screen
        // through the main looper.
        int waits = 0;
        // Polls every 100 ms for at most 200 rounds (about 20 s), idling the looper each time so
        // the countdown's posted steps run. The assert below fails if skip never appears.
        while (skip.getVisibility() != View.VISIBLE && waits < 200) {
            Thread.sleep(100);
            idle();
            waits++;
        }
        assertEquals(View.VISIBLE, skip.getVisibility());
        // The label keeps the countdown's last step, 1, and is hidden once skip shows.
        assertEquals("Skip ads after 1", time.getText().toString());
        assertEquals(View.INVISIBLE, time.getVisibility());

        skip.performClick();
        idle();
        assertTrue(screen.isFinishing());
        // Finishing the screen clears its static instance, so getInstance returns null.
        assertNull(AdmobInterstitialNativeActivity.getInstance());
        // A skipped interstitial-native close reports complete false, unlike the rewarded
        // close:true.
        assertEquals(Arrays.asList("start", "load", "impression", "close:false"), log.events);
        assertFalse(model.IsAdLoaded("admob-native", "InterNative"));
    }
}
