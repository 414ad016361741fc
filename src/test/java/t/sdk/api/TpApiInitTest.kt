package t.sdk.api

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import app.group.GroupRegistry
import app.renronix.RenroNix
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils
import com.elmelin.chat.gp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import t.sdk.tp.ad.InitListener
import t.sdk.tp.logic.model.AdLibType

/** TpApi.Init with the bundled ad config, as AdLaunchStep calls it, then placements on the SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TpApiInitTest {

    class Events : ITpAdListener {
        val log = ArrayList<String>()
        override fun OnAdLoad(alias: String, key: String, json: String) { log.add("load") }
        override fun OnAdFail(alias: String, key: String, error: String) { log.add("fail:$error") }
        override fun OnAdGroupLoadStart(alias: String, key: String) {}
        override fun OnAdImpression(alias: String, key: String, json: String) { log.add("impression") }
        override fun OnAdImpressionFaild(alias: String, key: String, json: String, error: String) {}
        override fun OnAdClick(alias: String, key: String, json: String) {}
        override fun OnAdClose(alias: String, key: String, json: String, complete: Boolean) { log.add("close") }
        override fun OnReward(alias: String, key: String, json: String) { log.add("reward") }
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun initRegistersTheConfigThenMrecMainShowsAndRewardedRewards() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var inited: Boolean? = null
        TpApi.Init(app, InitListener { inited = it }, ResourceUtils.readRaw2String(R.raw.ad_config), "")
        idleUntil { inited != null }
        assertEquals(true, inited)
        assertTrue(RenroNix.isTypeEnabled(AdLibType.Max))
        assertTrue(GroupRegistry.instance.adManagers.keys.containsAll(listOf("Interstitial", "Reward", "AppOpen", "MREC_Main", "MREC_Lang")))

        val mrec = Events()
        TpApi.SetAdListener("MREC_Main", mrec)
        TpApi.Load(activity, "MREC_Main", "{\"customData\":\"layout_mrec_chat\"}")
        idleUntil { mrec.log.isNotEmpty() }
        assertEquals(listOf("load"), mrec.log)
        assertTrue(TpApi.IsAvaiable("MREC_Main"))
        val container = FrameLayout(activity)
        activity.setContentView(container)
        TpApi.Show(activity, "MREC_Main", container)
        idleUntil { "impression" in mrec.log }
        assertTrue(container.childCount > 0)

        val reward = Events()
        TpApi.SetAdListener("Reward", reward)
        TpApi.Load(activity, "Reward", "{\"userId\":\"u1\",\"customData\":\"UnlockPhoto\"}")
        idleUntil { "load" in reward.log }
        TpApi.Show(activity, "Reward")
        idleUntil { "close" in reward.log }
        assertEquals(listOf("load", "impression", "reward", "close"), reward.log)
    }
}
