package com.elmelin.chat.gp.ui.iap

import app.chat.ads.ChatAdUtils
import app.config4.ProductConfigStore
import app.girls.PrefsHolder
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.server.core.DataServerMgr
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.girl.ShadowSafeDevice
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.elmelin.chat.gp.ui.main.DailyRewardActivity
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.DataServer
import java.net.URI

/** The daily reward's rewarded ad tops up DailyRewardCnt chats on the data server, once a day. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class DailyRewardTest {
    private lateinit var dataServer: DataServer

    @Before
    fun start() {
        dataServer = AppRunner.startDataServer()
    }

    @After
    fun stop() {
        dataServer.stop()
        GirlScreens.endProcess()
    }

    /** The user's chat count as the data server holds it, asked through the app's own client. */
    private fun serverCount(): Int? {
        var count: Int? = null
        DataServerMgr.instance.request(DataServerMgr.Type.start, 0, TpAction.Action { count = it }, null)
        GirlScreens.idle(500)
        return count
    }

    /**
     * Taps sign and watches the rewarded ad. The stand-in's ads take no time, so a reload can fall
     * within the waterfall's 1 s guard: then the prompt shows, and after a second its button asks again.
     */
    private fun sign(daily: DailyRewardActivity) {
        daily.binding.signButton.performClick()
        GirlScreens.idle(3000)
        repeat(5) {
            val prompt = ShadowDialog.getLatestDialog()
            if (prompt == null || !prompt.isShowing) return
            Thread.sleep(1100)
            prompt.findViewById<View>(R.id.btn_no).performClick()
            GirlScreens.idle(3000)
        }
    }

    @Test
    fun signingAddsTheDailyChatsOnTheServerOnceADay() {
        val main = GirlScreens.startMain()
        val port = URI(ProductConfigStore.store.get().config().CLOUD_ROOT_URL).port
        val start = serverCount()!!
        val reward = ChatAdUtils.getAiConfig().DailyRewardCnt
        val canSign = { PrefsHolder.instance.consumeDailyValue("KEY_TODAY_CAN_SIGN", true) as Boolean }

        // The main screen, on getting the window's focus, opens the daily reward once a day.
        main.windowFocusChanged(true)
        var daily = GirlScreens.opened(DailyRewardActivity::class.java).get()
        assertEquals(daily.getString(R.string.daily_reward_info_hint, reward), daily.binding.messageText.text.toString())
        // Back closes it; the sign icon of the main screen opens it again.
        daily.onBackPressedDispatcher.onBackPressed()
        assertTrue(daily.isFinishing)
        val buy = main.get().supportFragmentManager.findFragmentById(R.id.btnPro) as BtnBuyFragment
        buy.binding.imageButton.performClick()
        daily = GirlScreens.opened(DailyRewardActivity::class.java).get()

        // The data server is down: after the ad, the top-up fails, shown as an error; today stays open.
        dataServer.stop()
        sign(daily)
        assertEquals(daily.getString(R.string.daily_reward_info_error), daily.binding.messageText.text.toString())
        assertTrue(canSign())

        // Back up; the back arrow closes it, the sign icon opens it again, and the ad adds the chats.
        dataServer.start(port)
        daily.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(daily.isFinishing)
        buy.binding.imageButton.performClick()
        daily = GirlScreens.opened(DailyRewardActivity::class.java).get()
        sign(daily)
        assertEquals(start + reward, serverCount())
        assertEquals(start + reward, PrefsHolder.getInstance().prefs.leftChatCnt)
        assertEquals(daily.getString(R.string.daily_reward_info_reward, reward, start + reward), daily.binding.messageText.text.toString())

        // Once a day: a second sign, after its ad, closes the screen and adds nothing; nor does the main screen open it again.
        sign(daily)
        assertTrue(daily.isFinishing)
        assertEquals(start + reward, serverCount())
        main.windowFocusChanged(true)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.component?.className == DailyRewardActivity::class.java.name })
    }
}
