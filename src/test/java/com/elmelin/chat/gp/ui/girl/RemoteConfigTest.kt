/*
 * Sets remote config defaults before the app starts, so they are present from the start. One is an
 * ad config whose interstitial unit ids are renamed, and the other is a list holding one girl. The
 * test then checks that the start's interstitial used a renamed unit and that the Find tab lists
 * only that girl.
 */
package com.elmelin.chat.gp.ui.girl

import app.tracking2.ThinkingTracker
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.server.model.RemoteGirlInfo
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.elmelin.chat.gp.ui.main.FindFragment
import com.elmelin.chat.gp.ui.main.ShowAllFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AdInfoMapper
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
import server.DataServer

/**
 * Remote config values, when present, replace the bundled ad config and girls from the
 * start. (Without them the bundled ones apply: BrowseGirlsTest and every other start; the redeem
 * code: SettingsTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class RemoteConfigTest {
    private lateinit var dataServer: DataServer

    @Before
    fun start() {
        dataServer = AppRunner.startDataServer()
    }

    @After
    fun stop() {
        dataServer.stop()
        // Clears the defaults so that later tests in the same JVM start from the bundled config.
        FirebaseRemoteConfig.getInstance().setDefaults(emptyMap())
        GirlScreens.endProcess()
    }

    @Test
    fun remoteAdConfigAndGirlsReplaceTheBundledOnes() {
        val asset = AdInfoMapper.ConfigAll.girlInfosList
        // For example, "Max@inter_high" becomes "Max@remote_inter_high", so a remote_ unit id can
        // only come from this value.
        val ads = ResourceUtils.readRaw2String(R.raw.ad_config).replace("Max@inter_", "Max@remote_inter_")
        // Copied from the first bundled girl, then given a new id, isNormal false and the name the
        // list check looks for.
        val girl = RemoteGirlInfo(asset[0]).apply { id = 99; isNormal = false; name = "Remote" }
        // The key is derived from the package name, so a.b.c gives a_b_c_cfg_ad.
        val key = RuntimeEnvironment.getApplication().packageName.replace(".", "_") + "_cfg_ad"
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf(key to ads, "girl_cfg_new" to GsonUtils.toJson(listOf(girl))))

        val main = GirlScreens.startMain().get()
        // The start's interstitial came from the remote config's placement.
        val shown = ThinkingTracker.factory.get().ta.getTrackedEvents().first { it.name == "AD_Show_Interstitial" }
        // first() is used because the start's interstitial is the first one tracked.
        assertEquals("init", shown.properties.getString("source"))
        assertEquals("remote_inter_high", shown.properties.getString("adUnitId"))
        // The Find tab lists the remote girl, none of the asset's.
        val find = main.supportFragmentManager.fragments.first { it is FindFragment } as FindFragment
        val names = GirlScreens.texts((find.childFragmentManager.findFragmentById(R.id.pageShowAll) as ShowAllFragment).binding.list)
        assertTrue(names.contains("Remote"))
        // No bundled name appears, so the remote list replaced the bundled one rather than adding
        // to it.
        assertFalse(asset.any { names.contains(it.name) })
    }
}
