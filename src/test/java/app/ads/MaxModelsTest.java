/*
 * Exercises the models initLibs registers for AppLovin MAX when the config carries a MaxKey. It
 * covers rewarded and banner through load, show and close, and a second load that brings a new
 * listener. setUp puts the config in ConfigHolder, calls initLibs with it and idles the main
 * looper. Each test gets its model from RenroNix.modelsByType and idles after every call, because
 * callbacks arrive on that looper.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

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
import t.sdk.tp.logic.model.AdLibType;

import t.sdk.tp.ad.iAdModel;
import t.sdk.tp.logic.model.TpAdType;

/** AppLovin MAX: the models the ad config's MAX keys register, on the MAX stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaxModelsTest {
    private Activity activity;
    private final AdEventLog log = new AdEventLog();

    @Before
    public void initMax() {
        // The ad config as TpApi.Init keeps it (no Tenjin key: revenue reports stop there).
        RemoteConfig config = GsonUtils.fromJson("{\"MaxKey\":\"sdk-key\",\"Placements\":{\"Reward_Chat\":{\"main\":"
                + "[{\"id\":\"g\",\"adInfos\":[{\"key\":\"Max@max-rewarded\",\"type\":\"Reward\"}]}]}}}", RemoteConfig.class);
        ConfigHolder.instance.remoteConfig = config;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RenroNix.initLibs(activity.getApplication(), config);
        idle();
    }

    private static iAdModel model(TpAdType type) {
        return (iAdModel) ((Map) RenroNix.modelsByType.get(AdLibType.Max)).get(type);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedLoadsShowsGrantsTheRewardAndCloses() {
        iAdModel model = model(TpAdType.Reward);
        // customData c1 and the unit key are joined into custom_data c1max-rewarded in the report.
        model.LoadAD(activity, "max-rewarded", "Reward_Chat", "{\"userId\":\"u1\",\"customData\":\"c1\"}", null, log);
        idle();
        assertTrue(model.IsAdLoaded("max-rewarded", "Reward_Chat"));

        model.ShowAD(activity, "max-rewarded", "Reward_Chat", null);
        idle();
        assertEquals(Arrays.asList("start", "load", "impression", "reward", "close:true"), log.events);
        assertEquals("c1max-rewarded", log.lastReport.custom_data);
        // The report's PriceInfo is keyed by the ad unit.
        assertEquals("max-rewarded", log.lastReport.priceInfo.key);
        // After the close the ad neither shows nor stays loaded, so another show needs a new load.
        assertFalse(model.IsAdShowing("max-rewarded", "Reward_Chat"));
        assertFalse(model.IsAdLoaded("max-rewarded", "Reward_Chat"));
    }

    @Test
    public void bannerStaysHiddenUntilShownThenMakesItsImpression() {
        iAdModel model = model(TpAdType.Banner);
        FrameLayout container = new FrameLayout(activity);
        // The container is passed at load time, yet the banner only reports showing after ShowAD.
        model.LoadAD(activity, "max-banner", "Banner", "", container, log);
        idle();
        assertTrue(model.IsAdLoaded("max-banner", "Banner"));
        assertFalse(model.IsAdShowing("max-banner", "Banner"));

        model.ShowAD(activity, "max-banner", "Banner", container);
        idle();
        assertTrue(model.IsAdShowing("max-banner", "Banner"));
        // The impression comes from ShowAD, not from loading into the container.
        assertEquals(Arrays.asList("start", "load", "impression"), log.events);

        // CloseAD takes effect at once, with no idle, and also clears the loaded state.
        model.CloseAD("max-banner", "Banner");
        assertFalse(model.IsAdShowing("max-banner", "Banner"));
        assertFalse(model.IsAdLoaded("max-banner", "Banner"));
    }

    @Test
    public void aLaterLoadsListenerHearsItsAdInsteadOfTheFirst() {
        iAdModel model = model(TpAdType.Reward);
        model.LoadAD(activity, "max-rewarded", "Reward_Chat", "{}", null, log);
        idle();
        model.ShowAD(activity, "max-rewarded", "Reward_Chat", null);
        idle();
        AdEventLog later = new AdEventLog();
        // Reloading the same unit after its show attaches the new listener: later hears start and
        // load, while the first log gains nothing.
        model.LoadAD(activity, "max-rewarded", "Reward_Chat", "{}", null, later);
        idle();
        assertEquals(Arrays.asList("start", "load"), later.events);
        assertEquals(Arrays.asList("start", "load", "impression", "reward", "close:true"), log.events);
        // Shown and closed, so the next load starts afresh.
        model.ShowAD(activity, "max-rewarded", "Reward_Chat", null);
        idle();
    }
}
