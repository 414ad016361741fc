package com.elmelin.chat.gp.ui.iap

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.girls.GirlManager
import app.purchase.ProPurchaseManager
import app.tracking2.ThinkingTracker
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.iap.IapMgr.ProductID
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.girl.ShadowSafeDevice
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.elmelin.chat.gp.ui.main.ChatListFragment
import com.elmelin.chat.gp.ui.main.ChatListProFragment
import com.revenuecat.purchases.Purchases
import event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.DataServer

/** The subscription screen offers Weekly and Lifetime from the store; only a paid customer is pro. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class SubscriptionTest {
    private lateinit var dataServer: DataServer

    @Before
    fun start() {
        dataServer = AppRunner.startDataServer()
    }

    @After
    fun stop() {
        Purchases.setActiveEntitlementsForTest()
        ShadowSilentStore.silent = false
        dataServer.stop()
        GirlScreens.endProcess()
    }

    private fun text(v: Any?) = (v as TextView).text.toString()

    /** The main screen's buy bar, tapped: the subscription screen it opens. */
    private fun openSubscription(buy: BtnBuyFragment): SubscriptionActivity {
        buy.binding.toolbar.performClick()
        return GirlScreens.opened(SubscriptionActivity::class.java).get()
    }

    private fun buyBar(main: FragmentActivity) =
        main.supportFragmentManager.findFragmentById(R.id.btnPro) as BtnBuyFragment

    @Test
    fun weeklyAndLifetimeAreOfferedAndBuyingEndsUnpaid() {
        val mainScreen = GirlScreens.startMain()
        // Unpaid: the main screen, given the focus, shows its native ad.
        mainScreen.windowFocusChanged(true)
        GirlScreens.idle(2000)
        assertTrue(mainScreen.get().binding.header.frameLayout.childCount > 0)
        val sub = openSubscription(buyBar(mainScreen.get()))
        val weekly = sub.binding.secondaryImage
        val lifetime = sub.binding.primaryImage
        assertTrue(sub.binding.button.isEnabled)
        assertEquals(sub.getString(R.string.price_Weekly), text(weekly.hct000i0000iI0))
        assertEquals("$4.99", text(weekly.hct000i0000iiI))
        assertEquals(sub.getString(R.string.price_Lifetime), text(lifetime.hct000i0000iI0))
        assertEquals("$39.99", text(lifetime.hct000i0000iiI))
        assertEquals(ProductID.Weekly, sub.selectedProduct)

        // Lifetime picked and bought: the store can't charge, its error is shown, nothing unlocks.
        (lifetime.hct000i00000I0 as CheckBox).performClick()
        assertFalse((weekly.hct000i00000I0 as CheckBox).isChecked)
        sub.binding.button.performClick()
        GirlScreens.idle(1000)
        assertEquals("No store is available to buy pro_lifetime",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(ProPurchaseManager.getInstance().isPro())
        assertFalse(GirlManager.isPhotoUnlocked(GirlManager.instance.getGirls()[0].mainImgUrls.last()))
        assertFalse(AdManager.instance.suppressed)
        assertFalse(sub.isFinishing)
    }

    @Test
    fun aPaidCustomerIsProOnEveryOpenScreen() {
        val mainScreen = GirlScreens.startMain()
        val main = mainScreen.get()
        val buy = buyBar(main)
        main.binding.leftRow.root.performClick()
        GirlScreens.idle(500)
        val chats = main.supportFragmentManager.fragments.first { it is ChatListFragment } as ChatListFragment
        val cards = chats.childFragmentManager.fragments.first { it is ChatListProFragment } as ChatListProFragment
        assertEquals(View.VISIBLE, cards.binding.root.visibility)
        // An interstitial loaded before the purchase (past the waterfall's 1 s reload guard).
        Thread.sleep(1100)
        AdManager.instance.loadInterstitial(main, null)
        val sub = openSubscription(buy)

        // Paid through the store stand-in; the app reads it back as it comes to the front.
        Purchases.setActiveEntitlementsForTest(RuntimeEnvironment.getApplication().packageName)
        EventBus.instance.get().post(null, "APP_RESUME")
        GirlScreens.idle(1000)
        assertTrue(ProPurchaseManager.getInstance().isPro())
        // The open screens follow the pay-finish message: the thanks dialog, whose OK closes the
        // subscription screen; the buy bar and pro cards hidden; every photo unlocked.
        val thanks = ShadowDialog.getLatestDialog()
        assertTrue(GirlScreens.texts(thanks.window!!.decorView).contains(sub.getString(R.string.txt_pay_success)))
        thanks.findViewById<View>(R.id.btn_yes).performClick()
        GirlScreens.idle(1000)
        assertTrue(sub.isFinishing)
        assertEquals(View.INVISIBLE, buy.binding.root.visibility)
        assertEquals(View.GONE, cards.binding.root.visibility)
        assertTrue(GirlManager.isPhotoUnlocked(GirlManager.instance.getGirls()[0].mainImgUrls.last()))
        // Back on the main screen: its native ad (placed there for an unpaid user) stays out.
        mainScreen.windowFocusChanged(true)
        GirlScreens.idle(2000)
        assertEquals(0, main.binding.header.frameLayout.childCount)
        // Nor does that interstitial: leaving the app skips the exit's ad.
        assertTrue(AdManager.instance.isSupported(AdType.Interstitial))
        main.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        GirlScreens.idle(1000)
        assertTrue(main.isFinishing)
        assertFalse(ThinkingTracker.factory.get().ta.getTrackedEvents().any { it.name == "AD_Show_Interstitial" && it.properties.getString("source") == "ExitDialog" })
    }

    @Test
    @Config(shadows = [ShadowSafeDevice::class, ShadowSilentStore::class],
        instrumentedPackages = ["com.blankj.utilcode.util", "com.revenuecat.purchases"])
    fun anUnansweredStoreKeepsTheScreenLoadingAndAsksAgainEveryFiveSeconds() {
        ShadowSilentStore.silent = true
        val sub = openSubscription(buyBar(GirlScreens.startMain().get()))
        assertFalse(sub.binding.button.isEnabled)
        assertEquals(View.VISIBLE, sub.binding.tabs.lottieContainer.visibility)
        val asked = ShadowSilentStore.offeringRequests

        // The setup gives up after 5 s and the screen sets it up again.
        GirlScreens.idle(5000)
        assertEquals(asked + 1, ShadowSilentStore.offeringRequests)
        assertFalse(sub.binding.button.isEnabled)

        // The store answers the next try: the products show.
        ShadowSilentStore.silent = false
        GirlScreens.idle(5000)
        assertTrue(sub.binding.button.isEnabled)
        assertEquals(View.GONE, sub.binding.tabs.lottieContainer.visibility)
        assertEquals("$4.99", text(sub.binding.secondaryImage.hct000i0000iiI))
    }
}
