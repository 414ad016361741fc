package app.tracking

import android.telephony.TelephonyManager
import app.girls.PrefsHolder
import app.tracking2.ThinkingTracker
import com.blankj.utilcode.util.ResourceUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.data.KeyConfig
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.girl.ShadowSafeDevice
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tenjin.android.TenjinSDK
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.DataServer

/** From the start, events and ad revenue reach the trackers; the Tenjin real-user rule runs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class TrackingTest {
    private lateinit var dataServer: DataServer
    private val app = RuntimeEnvironment.getApplication()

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
    fun aFacebookInstallIsCheckedAsARealUserAndEventsAndRevenueReachTheTrackers() {
        PlayStore.install("utm_source=facebook_ads&utm_medium=cpi")
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("br")
        // The remote ad config names the SDK's Tenjin key (the bundled one has none).
        val adConfig = JSONObject(ResourceUtils.readRaw2String(R.raw.ad_config)).put("TenjinKey", "tenjin-ads")
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf(app.packageName.replace(".", "_") + "_cfg_ad" to adConfig.toString()))
        GirlScreens.startMain()
        GirlScreens.idle(1000)

        val ta = ThinkingTracker.factory.get().ta
        val events = ta.trackedEvents.associate { it.name to it.properties }
        // Installed by the Play Store, with no originating package (null goes as "").
        val install = events.getValue("APP_InstallInfo")
        assertEquals("com.android.vending" to "", install.getString("InstallingPackageName") to install.getString("OriginatingPackageName"))
        assertEquals("br", ta.userProperties.getString("CarrierCode"))
        // A Facebook install is not organic; the referrer's times (seconds) are dated.
        val referrer = events.getValue("GetReferrerInfo")
        assertFalse(referrer.getBoolean("IsOrganic"))
        assertTrue(referrer.getString("referrerClickTime").contains("2023"))

        // On the first inits every user is checked (100 %): no simulator, so a real user; Tenjin
        // connects and its attribution (organic) is stored.
        assertEquals(100, events.getValue("TJ_CHECK_RULE").getInt("checkPercent"))
        val prefs = PrefsHolder.getInstance().prefs
        assertEquals(listOf(1, 2, 2), listOf(prefs.IsRealUser, prefs.AttributionFlag, prefs.OpenStrategy))
        assertEquals(1, TenjinTracker.getInitCount())
        assertEquals("organic", events.getValue("TrackingClient").getString("ad_network"))
        assertEquals(listOf("connect"), TenjinSDK.getInstance(app, KeyConfig.inst().Tenjin_ApiKey).events)

        // The start's interstitial: AD_Show_<format>, its impression to Tenjin, its revenue to Firebase.
        val shown = events.getValue("AD_Show_Interstitial")
        assertEquals("init" to "inter_high", shown.getString("source") to shown.getString("adUnitId"))
        val impression = TenjinSDK.getInstance(app, "tenjin-ads").events.single()
        assertEquals("inter_high", JSONObject(impression.removePrefix("ad_impression_applovin ")).getString("ad_unit_id"))
        val revenue = FirebaseAnalytics.getInstance(app).loggedEvents.single { it.name == "Ad_Impression_Revenue" }.params
        assertEquals("init" to 0.0, revenue.getString("ad_source") to revenue.getDouble("value"))
    }
}
