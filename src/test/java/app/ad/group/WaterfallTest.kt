/*
 * Checks the ad-group waterfall that TpApi.Init builds from a config. The placement helper parses
 * a config with one native group list, fills GroupRegistry and attaches the Events listener.
 * ScriptedModel is registered as the Max MREC network, so every Max@ unit key in a group sends its
 * loads and shows to it. ScriptedModel answers each load on the main looper from its prices map,
 * so tests call idle() after Load before checking loads, shown and the event log. One test instead
 * starts the whole app with an empty ad config and checks that the start and the app-open flow
 * still work.
 */
package app.ad.group

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdEventLog
import app.group.GroupRegistry
import app.renronix.RenroNix
import ads.sdk.tp.helper.TpSDKDataMgr
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.elmelin.chat.gp.HoneyChatApp
import com.elmelin.chat.gp.third.ad.core.AdState
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.girl.ShadowSafeDevice
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.elmelin.chat.gp.ui.main.ActivityAppOpen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.ConfigHolder
import event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pricing.PriceSelector
import t.sdk.api.ITpAdListener
import t.sdk.api.PriceInfo
import t.sdk.api.RemoteConfig
import t.sdk.api.TpApi
import t.sdk.api.ThirdAdReportInfo
import t.sdk.tp.ad.IAdListener
import t.sdk.tp.ad.iAdModel
import t.sdk.tp.logic.model.AdLibType
import t.sdk.tp.logic.model.TpAdType

/** The waterfall's rules: winner pick, floor price, group timeout, daily cap fusing, MAX native cards, zero groups. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WaterfallTest {

    /**
     * A network answering on the main looper: a price loads, null fails, no entry never answers.
     * A key in failedShows fails its display.
     */
    class ScriptedModel : iAdModel {
        /**
         * Keyed by unit key. A price makes the load succeed at that cpm, a null value fails with
         * no fill, and a missing key leaves the load unanswered.
         */
        val prices = HashMap<String, Double?>()
        val failedShows = HashSet<String>()
        /**
         * Every key asked to load, in order, including keys never answered. Tests compare this
         * list to see how far the waterfall got.
         */
        val loads = ArrayList<String>()
        val shown = ArrayList<String>()
        /**
         * Units loaded and not yet shown. ShowAD removes the entry, so a second show of the same
         * key does nothing.
         */
        private val loaded = HashMap<String, ThirdAdReportInfo>()
        /**
         * The last listener given for each key. ShowAD reports to it, so a show must follow a load
         * of that key.
         */
        private val listeners = HashMap<String, IAdListener>()

        override fun LoadAD(activity: Activity, key: String, extra: String, customDataJson: String?, container: ViewGroup?, listener: IAdListener) {
            loads.add(key)
            listeners[key] = listener
            // With no scripted entry the listener is kept but nothing is posted; the timeout test
            // relies on this to get a network that never answers.
            if (!prices.containsKey(key)) return
            // Answering through the main looper keeps the callback out of the LoadAD call itself;
            // tests see it only after idle().
            Handler(Looper.getMainLooper()).post {
                val price = prices[key]
                if (price == null) {
                    listener.OnAdFail(key, "no fill")
                } else {
                    // The report carries the price both as cpm and as a PriceInfo keyed by the
                    // unit. These are the values that the winner pick and the floor check read.
                    val info = ThirdAdReportInfo(AdLibType.Max)
                    info.adUnitId = key
                    info.cpm = price
                    info.priceInfo = PriceInfo().also { it.key = key; it.price = price }
                    loaded[key] = info
                    listener.OnAdLoad(key, info)
                }
            }
        }

        override fun ShowAD(activity: Activity, key: String, extra: String, container: ViewGroup?) {
            // Only a loaded, unshown key can show; any other key returns silently with no
            // callback.
            val info = loaded.remove(key) ?: return
            // A failed display still uses up the loaded ad and reports only the failure.
            if (key in failedShows) return listeners[key]!!.OnAdImpressionFaild(key, info, "display failed")
            shown.add(key)
            listeners[key]!!.OnAdImpression(key, info)
            // Impression and close fire back to back with complete true, so a show finishes within
            // one call.
            listeners[key]!!.OnAdClose(key, info, true)
        }

        override fun CloseAD(key: String, extra: String) {}
        override fun IsADLoading(key: String, extra: String) = false
        override fun IsAdLoaded(key: String, extra: String) = loaded.containsKey(key)
        override fun IsAdShowing(key: String, extra: String) = false
    }

    /**
     * Logs the placement-level callbacks as load:, fail:, impression: and close: with the key the
     * manager passes. The checks below expect that key to be the group id or the placement name.
     */
    class Events : ITpAdListener {
        val log = ArrayList<String>()
        override fun OnAdLoad(alias: String, key: String, json: String) { log.add("load:$key") }
        override fun OnAdFail(alias: String, key: String, error: String) { log.add("fail:$key:$error") }
        override fun OnAdGroupLoadStart(alias: String, key: String) {}
        override fun OnAdImpression(alias: String, key: String, json: String) { log.add("impression:$key") }
        override fun OnAdImpressionFaild(alias: String, key: String, json: String, error: String) {}
        override fun OnAdClick(alias: String, key: String, json: String) {}
        override fun OnAdClose(alias: String, key: String, json: String, complete: Boolean) { log.add("close:$key") }
        override fun OnReward(alias: String, key: String, json: String) {}
    }

    private lateinit var activity: Activity
    private val model = ScriptedModel()
    private val events = Events()

    @Before
    fun setUp() {
        // Gives Utils the test application before the SDK's data manager and the rest of setup
        // run.
        Utils.init(RuntimeEnvironment.getApplication())
        // As TpApi.Init does first: the SDK's day state.
        TpSDKDataMgr.GetSingletion().Init()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Drops the models any earlier initLibs registered, so Max MREC keys reach only
        // ScriptedModel.
        RenroNix.modelsByType.clear()
        RenroNix.registerModel(AdLibType.Max, TpAdType.MREC, model)
    }

    /** The placement's managers as TpApi.Init builds them from the config; events go to [events]. */
    private fun placement(name: String, groupsJson: String, extra: String = ""): app.group.AdGroupManager {
        // extra is spliced in front of Placements, so it must be empty or end in a comma. For
        // example, "LoadTimeout":50, gives {"LoadTimeout":50,"Placements":...}.
        val config = GsonUtils.fromJson("{$extra\"Placements\":{\"$name\":{\"native\":$groupsJson}}}", RemoteConfig::class.java)
        ConfigHolder.instance.remoteConfig = config
        // fill builds the placement managers from the config. The lookup below throws a
        // NullPointerException if the name is absent.
        GroupRegistry.instance.fill(config)
        val manager = GroupRegistry.instance.adManagers[name]!!
        manager.SetListener(events)
        return manager
    }

    /**
     * Builds one group entry in which each unit becomes key Max@unit with type MREC, so it reaches
     * the model registered in setUp. Example: group("W_1", 0.0, "w_low") gives
     * {"id":"W_1","price":0.0,"adInfos":[{"key":"Max@w_low","type":"MREC"}]}.
     */
    private fun group(id: String, price: Double, vararg units: String) =
        "{\"id\":\"$id\",\"price\":$price,\"adInfos\":[" + units.joinToString(",") { "{\"key\":\"Max@$it\",\"type\":\"MREC\"}" } + "]}"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun winnerPickTakesTheHighestPriceAndShowsIt() {
        // b and c tie at 1.2 and b, listed first, wins, so a tie keeps the earlier key. An empty
        // array gives an empty string.
        assertEquals("b", PriceSelector.selectWinningKey("[{\"price\":0.5,\"key\":\"a\"},{\"price\":1.2,\"key\":\"b\"},{\"price\":1.2,\"key\":\"c\"}]"))
        assertEquals("", PriceSelector.selectWinningKey("[]"))

        model.prices["w_low"] = 0.4
        model.prices["w_high"] = 2.5
        val manager = placement("MREC_W", "[" + group("W_1", 0.0, "w_low", "w_high") + "]")
        // Both units of the one group load, and the best price kept for the placement is the
        // higher one, 2.5.
        manager.Load(activity, null, "", null)
        idle()
        assertTrue(manager.isLoaded)
        assertEquals(2.5, GroupRegistry.instance.getBestPrice("MREC_W")!!.price, 0.0)

        manager.Show(activity, null)
        // Only the winning unit is shown.
        assertEquals(listOf("w_high"), model.shown)
        // The events carry the group id W_1, not the unit key.
        assertEquals(listOf("load:W_1", "impression:W_1", "close:W_1"), events.log)
    }

    @Test
    fun aGroupBelowTheFloorPriceEndsTheWaterfall() {
        // The first group's only unit fails (null price), so the waterfall moves on to F_2, whose
        // price of 0.5 is below the 1.0 floor.
        model.prices["f_top"] = null
        model.prices["f_cheap"] = 0.3
        val manager = placement("MREC_F", "[" + group("F_1", 2.0, "f_top") + "," + group("F_2", 0.5, "f_cheap") + "]")
        // Another group manager of the placement already holds an ad at 1.0: that is the floor.
        val floor = PriceInfo().also { it.price = 1.0; it.key = "earlier" }
        // Calling the group manager directly lets the test pass a floor PriceInfo, where the
        // placement-level Load in the other tests passes null.
        manager.groups["native"]!!.Load(activity, null, "", floor)
        idle()
        // f_cheap is never asked to load: a group below the floor ends the waterfall before any of
        // its units load.
        assertEquals(listOf("f_top"), model.loads)
        assertTrue(events.log.last().endsWith("Load whole group failed!!"))
        assertFalse(manager.isLoaded)
    }

    @Test
    fun aSilentGroupTimesOutAndTheNextGroupLoads() {
        // t_silent has no scripted price, so T_1 never answers and only the 50 ms LoadTimeout
        // moves the waterfall on.
        model.prices["t_next"] = 0.7
        val manager = placement("MREC_T", "[" + group("T_1", 1.0, "t_silent") + "," + group("T_2", 0.0, "t_next") + "]",
            "\"LoadTimeout\":50,")
        manager.Load(activity, null, "", null)
        idle()
        // Sleeps well past the 50 ms timeout in real time, then idles twice, so that both what the
        // timeout posted and the t_next answer it leads to get run.
        Thread.sleep(300)
        idle()
        idle()
        assertEquals(listOf("t_silent", "t_next"), model.loads)
        // The timed-out group sends no fail event; only T_2's load reaches the listener.
        assertEquals(listOf("load:T_2"), events.log)
        assertTrue(manager.isLoaded)
    }

    @Test
    fun theDailyImpressionCapFusesThePlacement() {
        model.prices["c_unit"] = 1.0
        // cap 1, with the same limits for both normal and crazy, means one impression in a day
        // fuses the placement.
        val limits = "{\"click\":5,\"cap\":1,\"threshold\":0,\"timeDt\":0,\"price\":100}"
        val fusing = "\"FusingInfos\":{\"MREC_C\":{\"normal\":$limits,\"crazy\":$limits}},"
        val manager = placement("MREC_C", "[" + group("C_1", 0.0, "c_unit") + "]", fusing)
        manager.Load(activity, null, "", null)
        idle()
        manager.Show(activity, null)
        // Clears the first round's events so that only the second load's outcome is checked.
        events.log.clear()

        manager.Load(activity, null, "", null)
        idle()
        // The fused load never reaches the network: loads still holds only the first c_unit.
        assertEquals(listOf("c_unit"), model.loads)
        assertEquals(listOf("fail:MREC_C:Load() cancel by fusing"), events.log)

        // The next day (and a second past the last load) the day counters start again.
        TpSDKDataMgr.GetSingletion().Prefs.OneDaySaveTime = "2000-01-01"
        (manager.groups["native"] as AdGroupManager).lastLoadTime -= 1_000
        manager.Load(activity, null, "", null)
        idle()
        // The second c_unit load shows that the day counters were reset.
        assertEquals(listOf("c_unit", "c_unit"), model.loads)
        assertEquals("load:C_1", events.log.last())
    }

    @Test
    fun maxNativeCardsShowOneAtATimeAndEachDisplayCountsTowardTheCap() {
        val limits = "{\"click\":5,\"cap\":1,\"threshold\":0,\"timeDt\":0,\"price\":100}"
        val manager = placement("MREC_N", "[" + group("N_1", 0.0, "n_card") + "]",
            "\"MaxKey\":\"sdk-key\",\"FusingInfos\":{\"MREC_N\":{\"normal\":$limits,\"crazy\":$limits}},")
        // initLibs registers the Max models from this config; the MREC one is fetched next and
        // driven directly.
        RenroNix.initLibs(activity.application, ConfigHolder.instance.remoteConfig)
        val max = (RenroNix.modelsByType[AdLibType.Max] as Map<*, *>)[TpAdType.MREC] as iAdModel
        idle()
        // Another placement's card shows in the container first (as on the intro's previous page).
        val container = FrameLayout(activity)
        // n_other loads with its own listener, outside the placement, so that it can take the
        // container first.
        max.LoadAD(activity, "n_other", "", "", null, AdEventLog())
        manager.Load(activity, null, "", null)
        idle()
        // n_other shows in the container first; the placement's card then shows in the same
        // container.
        max.ShowAD(activity, "n_other", "", container)
        manager.Show(activity, container)
        // Shown again, as a screen's resume does: still the same display.
        manager.Show(activity, container)
        idle()
        // The container holds one child: the card took the other card's place instead of being
        // added beside it, and the repeated Show added nothing.
        assertEquals(1, container.childCount)
        assertTrue(max.IsAdShowing("n_card", ""))
        // There is a single impression despite the two Show calls.
        assertEquals(listOf("load:N_1", "impression:N_1"), events.log)
        // The impression reached the day's cap (1).
        manager.Load(activity, null, "", null)
        // This Load reports the fusing failure within the call itself, with no idle needed.
        assertEquals("fail:MREC_N:Load() cancel by fusing", events.log.last())
    }

    /**
     * The app's start with a remote ad config of `{}`, which lacks every placement. (The app's own
     * test config gives this test a sandbox of its own: this start is its first, so this remote
     * ad config is the one read.)
     */
    @Test
    @Config(application = HoneyChatApp::class, shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
    fun withAnEmptyAdConfigTheStartReachesTheMainScreenAndAnAppOpenScreenCloses() {
        // Starts the data server the app's start needs; it is stopped in finally so that later
        // tests don't inherit it.
        val server = AppRunner.startDataServer()
        try {
            // The key is the package name with dots turned into underscores, followed by _cfg_ad.
            // For example, package a.b gives a_b_cfg_ad.
            FirebaseRemoteConfig.getInstance().setDefaults(mapOf(activity.packageName.replace(".", "_") + "_cfg_ad" to "{}"))
            // Each placement the start loads answers "not loaded" at once.
            GirlScreens.startMain()
            // With no placements in the config, Interstitial is not a supported ad type.
            assertFalse(TpApi.HasSupportAdType("Interstitial"))
            // Back after 5 s with no app-open ad: its screen closes.
            val bus = EventBus.instance.get()
            bus.post(null, "APP_PAUSE")
            (AdState.defaultStore.get() as AdState).lastLoadTime -= 5_000
            bus.post(null, "APP_RESUME")
            // Idles 1.5 s after the app-open screen opens, then expects that screen to be
            // finishing because there is no ad to show.
            assertTrue(GirlScreens.opened(ActivityAppOpen::class.java).also { GirlScreens.idle(1500) }.get().isFinishing)
        } finally {
            server.stop()
            FirebaseRemoteConfig.getInstance().setDefaults(emptyMap())
            // Ends the started process so its state does not carry into other tests.
            GirlScreens.endProcess()
        }
    }

    @Test
    fun aPlacementWithoutGroupsFailsAsAWhole() {
        val manager = placement("MREC_Z", "[]")
        manager.Load(activity, null, "", null)
        idle()
        // An empty group list fails at once at placement level, with the placement name as the
        // key, and no unit load is ever made.
        assertEquals(listOf("fail:MREC_Z:Load whole group failed!!"), events.log)
        assertTrue(model.loads.isEmpty())
    }
}
