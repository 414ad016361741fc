package com.elmelin.chat.gp.ui.main

import app.ad.group.WaterfallTest
import app.renronix.RenroNix
import app.tracking2.ThinkingTracker
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.girl.ShadowSafeDevice
import com.elmelin.chat.gp.ui.launch.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.DataServer
import t.sdk.api.TpApi
import t.sdk.tp.ad.iAdModel
import t.sdk.tp.logic.model.AdLibType
import t.sdk.tp.logic.model.TpAdType

/**
 * The start's ad init (AdLaunchStep, TpApi) loads MREC_Main; the main screen shows it in its header.
 * A full-screen ad whose display fails hands the failure to its caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class MainNativeAdTest {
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
    fun theMainScreenShowsItsNativeCardFromTheWaterfall() {
        val main = GirlScreens.startMain()
        assertTrue(TpApi.IsAvaiable("MREC_Main"))

        main.windowFocusChanged(true)
        GirlScreens.idle(500)
        assertEquals(1, main.get().getAdContainer().childCount)
        // The card of the placement's first group (price 0.8), on the MAX model TpApi registered.
        val max = (RenroNix.modelsByType[AdLibType.Max] as Map<*, *>)[TpAdType.MREC] as iAdModel
        assertTrue(max.IsAdShowing("mrec_main_high", "MREC_Main"))
        // Its display reached ThinkingData once, under the screen's name.
        val shown = ThinkingTracker.factory.get().ta.getTrackedEvents().single { it.name == "AD_Show_MREC" }
        assertEquals("ActivityMain" to "mrec_main_high", shown.properties.getString("source") to shown.properties.getString("adUnitId"))
    }

    @Test
    fun anInterstitialWhoseDisplayFailsTellsItsCaller() {
        val main = GirlScreens.startMain().get()
        // The MAX interstitial network loads the placement's best group, then fails to display it.
        val network = WaterfallTest.ScriptedModel()
        network.prices["inter_high"] = 1.0
        network.failedShows.add("inter_high")
        RenroNix.registerModel(AdLibType.Max, TpAdType.Interstitial, network)
        AdManager.instance.loadInterstitial(main, null)
        GirlScreens.idle(500)
        assertTrue(TpApi.IsAvaiable("Interstitial"))

        val failures = ArrayList<String>()
        AdManager.instance.showAd(main, "Test", null) { failures.add(it) }
        GirlScreens.idle(500)
        assertEquals(listOf("inter_high"), network.loads.distinct())
        assertEquals(listOf("Show Ad Failed"), failures)
        assertFalse(AdManager.instance.isAdShowing)
    }
}
