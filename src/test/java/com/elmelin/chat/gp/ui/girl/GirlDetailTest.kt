/*
 * Opens GirlDetailActivity from an intent once the app has run to its main screen. One test checks
 * the second girl's picture and card, ends the enter transition by hand so the native-ad card
 * attaches, then expects back to show the close interstitial before the screen finishes. The other
 * passes an id no girl has and expects both the detail and the chat screens to finish.
 */
package com.elmelin.chat.gp.ui.girl

import android.content.Intent
import android.transition.Transition
import android.view.ViewGroup
import app.girls.GirlManager
import app.tracking2.ThinkingTracker
import com.elmelin.chat.gp.ui.chat.ChatActivity
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.elmelin.chat.gp.ui.launch.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import server.DataServer

/** The detail screen shows the girl's background, full card and native ad; back shows the close ad, then returns. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class GirlDetailTest {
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

    @Test
    fun detailShowsTheGirlAndBackCloses() {
        GirlScreens.startMain()
        // Source "Big" makes the close ad's tracked source GirlDetail_Close_Big, which is checked
        // at the end.
        val girl = GirlManager.instance.getGirls()[1]
        val intent = Intent(RuntimeEnvironment.getApplication(), GirlDetailActivity::class.java)
            .putExtra("girlId", girl.id).putExtra("source", "Big")
        val detail = Robolectric.buildActivity(GirlDetailActivity::class.java, intent).setup().get()
        // Lets the picture load and the card fragment bind before the checks.
        GirlScreens.idle(1000)

        assertNotNull(detail.binding.imageGroup.drawable)
        val card = detail.fullCardFragment.binding
        assertEquals(girl.name, card.outlinedText.text.toString())
        assertEquals(girl.desc, card.titleText.text.toString())

        // The system ends the enter transition (Robolectric runs none): the card with the native ad takes its place.
        val enter = detail.window.enterTransition
        // mListeners is a private Transition field, and the list is copied first so a listener can
        // remove itself while it is being called.
        val listeners = Transition::class.java.getDeclaredField("mListeners").apply { isAccessible = true }
        (listeners.get(enter) as List<*>).toList().forEach { (it as Transition.TransitionListener).onTransitionEnd(enter) }
        GirlScreens.idle(500)
        val adCard = detail.secondaryCardFragment!!
        assertTrue(adCard.isAdded)
        // The header frame's first child is a ViewGroup that wraps the MaxNativeAdView.
        assertTrue(adCard.binding.header.frameLayout.getChildAt(0).let { it is ViewGroup && it.getChildAt(0) is MaxNativeAdView })

        detail.onBackPressedDispatcher.onBackPressed()
        // Back does not finish the screen at once; it finishes only after the close interstitial
        // has run.
        assertFalse(detail.isFinishing)
        GirlScreens.idle(2000)
        assertTrue(detail.isFinishing)
        val shown = ThinkingTracker.factory.get().ta.getTrackedEvents().filter { it.name == "AD_Show_Interstitial" }
        // last() skips the start's own interstitial, which is tracked earlier in the same list.
        assertEquals("GirlDetail_Close_Big", shown.last().properties.getString("source"))
    }

    @Test
    fun aGirlIdThatNoGirlHasClosesDetailAndChat() {
        GirlScreens.startMain()
        val app = RuntimeEnvironment.getApplication()
        val detail = Robolectric.buildActivity(GirlDetailActivity::class.java,
            Intent(app, GirlDetailActivity::class.java).putExtra("girlId", 987654).putExtra("source", "Big")).setup().get()
        GirlScreens.idle(2000)
        assertTrue(detail.isFinishing)

        val chat = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtra("girlId", 987654)).create().get()
        assertTrue(chat.isFinishing)
    }
}
