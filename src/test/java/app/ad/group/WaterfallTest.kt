package app.ad.group

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.group.GroupRegistry
import app.renronix.RenroNix
import ads.sdk.tp.helper.TpSDKDataMgr
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import config.ConfigHolder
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
import t.sdk.api.ThirdAdReportInfo
import t.sdk.tp.ad.IAdListener
import t.sdk.tp.ad.iAdModel
import t.sdk.tp.logic.model.AdLibType
import t.sdk.tp.logic.model.TpAdType

/** The waterfall's rules: winner pick, floor price, group timeout, daily cap fusing, zero groups. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WaterfallTest {

    /** A network answering on the main looper: a price loads, null fails, no entry never answers. */
    class ScriptedModel : iAdModel {
        val prices = HashMap<String, Double?>()
        val loads = ArrayList<String>()
        val shown = ArrayList<String>()
        private val loaded = HashMap<String, ThirdAdReportInfo>()
        private val listeners = HashMap<String, IAdListener>()

        override fun LoadAD(activity: Activity, key: String, extra: String, customDataJson: String?, container: ViewGroup?, listener: IAdListener) {
            loads.add(key)
            listeners[key] = listener
            if (!prices.containsKey(key)) return
            Handler(Looper.getMainLooper()).post {
                val price = prices[key]
                if (price == null) {
                    listener.OnAdFail(key, "no fill")
                } else {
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
            val info = loaded.remove(key) ?: return
            shown.add(key)
            listeners[key]!!.OnAdImpression(key, info)
            listeners[key]!!.OnAdClose(key, info, true)
        }

        override fun CloseAD(key: String, extra: String) {}
        override fun IsADLoading(key: String, extra: String) = false
        override fun IsAdLoaded(key: String, extra: String) = loaded.containsKey(key)
        override fun IsAdShowing(key: String, extra: String) = false
    }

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
        Utils.init(RuntimeEnvironment.getApplication())
        // As TpApi.Init does first: the SDK's day state.
        TpSDKDataMgr.GetSingletion().Init()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RenroNix.modelsByType.clear()
        RenroNix.registerModel(AdLibType.Max, TpAdType.MREC, model)
    }

    /** The placement's managers as TpApi.Init builds them from the config; events go to [events]. */
    private fun placement(name: String, groupsJson: String, extra: String = ""): app.group.AdGroupManager {
        val config = GsonUtils.fromJson("{$extra\"Placements\":{\"$name\":{\"native\":$groupsJson}}}", RemoteConfig::class.java)
        ConfigHolder.instance.remoteConfig = config
        GroupRegistry.instance.fill(config)
        val manager = GroupRegistry.instance.adManagers[name]!!
        manager.SetListener(events)
        return manager
    }

    private fun group(id: String, price: Double, vararg units: String) =
        "{\"id\":\"$id\",\"price\":$price,\"adInfos\":[" + units.joinToString(",") { "{\"key\":\"Max@$it\",\"type\":\"MREC\"}" } + "]}"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun winnerPickTakesTheHighestPriceAndShowsIt() {
        assertEquals("b", PriceSelector.selectWinningKey("[{\"price\":0.5,\"key\":\"a\"},{\"price\":1.2,\"key\":\"b\"},{\"price\":1.2,\"key\":\"c\"}]"))
        assertEquals("", PriceSelector.selectWinningKey("[]"))

        model.prices["w_low"] = 0.4
        model.prices["w_high"] = 2.5
        val manager = placement("MREC_W", "[" + group("W_1", 0.0, "w_low", "w_high") + "]")
        manager.Load(activity, null, "", null)
        idle()
        assertTrue(manager.isLoaded)
        assertEquals(2.5, GroupRegistry.instance.getBestPrice("MREC_W")!!.price, 0.0)

        manager.Show(activity, null)
        assertEquals(listOf("w_high"), model.shown)
        assertEquals(listOf("load:W_1", "impression:W_1", "close:W_1"), events.log)
    }

    @Test
    fun aGroupBelowTheFloorPriceEndsTheWaterfall() {
        model.prices["f_top"] = null
        model.prices["f_cheap"] = 0.3
        val manager = placement("MREC_F", "[" + group("F_1", 2.0, "f_top") + "," + group("F_2", 0.5, "f_cheap") + "]")
        // Another group manager of the placement already holds an ad at 1.0: that is the floor.
        val floor = PriceInfo().also { it.price = 1.0; it.key = "earlier" }
        manager.groups["native"]!!.Load(activity, null, "", floor)
        idle()
        assertEquals(listOf("f_top"), model.loads)
        assertTrue(events.log.last().endsWith("Load whole group failed!!"))
        assertFalse(manager.isLoaded)
    }

    @Test
    fun aSilentGroupTimesOutAndTheNextGroupLoads() {
        model.prices["t_next"] = 0.7
        val manager = placement("MREC_T", "[" + group("T_1", 1.0, "t_silent") + "," + group("T_2", 0.0, "t_next") + "]",
            "\"LoadTimeout\":50,")
        manager.Load(activity, null, "", null)
        idle()
        Thread.sleep(300)
        idle()
        idle()
        assertEquals(listOf("t_silent", "t_next"), model.loads)
        assertEquals(listOf("load:T_2"), events.log)
        assertTrue(manager.isLoaded)
    }

    @Test
    fun theDailyImpressionCapFusesThePlacement() {
        model.prices["c_unit"] = 1.0
        val limits = "{\"click\":5,\"cap\":1,\"threshold\":0,\"timeDt\":0,\"price\":100}"
        val fusing = "\"FusingInfos\":{\"MREC_C\":{\"normal\":$limits,\"crazy\":$limits}},"
        val manager = placement("MREC_C", "[" + group("C_1", 0.0, "c_unit") + "]", fusing)
        manager.Load(activity, null, "", null)
        idle()
        manager.Show(activity, null)
        events.log.clear()

        manager.Load(activity, null, "", null)
        idle()
        assertEquals(listOf("c_unit"), model.loads)
        assertEquals(listOf("fail:MREC_C:Load() cancel by fusing"), events.log)

        // The next day (and a second past the last load) the day counters start again.
        TpSDKDataMgr.GetSingletion().Prefs.OneDaySaveTime = "2000-01-01"
        (manager.groups["native"] as AdGroupManager).lastLoadTime -= 1_000
        manager.Load(activity, null, "", null)
        idle()
        assertEquals(listOf("c_unit", "c_unit"), model.loads)
        assertEquals("load:C_1", events.log.last())
    }

    @Test
    fun aPlacementWithoutGroupsFailsAsAWhole() {
        val manager = placement("MREC_Z", "[]")
        manager.Load(activity, null, "", null)
        idle()
        assertEquals(listOf("fail:MREC_Z:Load whole group failed!!"), events.log)
        assertTrue(model.loads.isEmpty())
    }
}
