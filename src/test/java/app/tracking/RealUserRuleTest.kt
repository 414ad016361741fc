package app.tracking

import app.girls.PrefsHolder
import app.tracking2.ThinkingTracker
import com.elmelin.chat.gp.data.KeyConfig
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.girl.ShadowSafeDevice
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.tenjin.android.TenjinSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemProperties
import server.DataServer

/** The Tenjin real-user rule on an emulator. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class RealUserRuleTest {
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
    fun anEmulatorIsNoRealUserAndTenjinStaysOff() {
        PlayStore.install("utm_source=facebook_ads")
        ShadowSystemProperties.override("ro.kernel.qemu", "1")
        GirlScreens.startMain()
        GirlScreens.idle(1000)

        // 2 is the value stored here, where TrackingTest expects 1 for a device with no simulator.
        assertEquals(2, PrefsHolder.getInstance().prefs.IsRealUser)
        val check = ThinkingTracker.factory.get().ta.trackedEvents.single { it.name == "TJ_CHECK_REAL_USER" }
        assertTrue(check.properties.getBoolean("IsSimulator"))
        assertTrue(TenjinSDK.getInstance(RuntimeEnvironment.getApplication(), KeyConfig.inst().Tenjin_ApiKey).events.isEmpty())
        assertEquals(0, TenjinTracker.getInitCount())
    }
}
