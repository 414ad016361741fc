package com.elmelin.chat.gp.ui.launch

import android.os.SystemClock
import app.chat.ads.ChatAdUtils
import app.tracking.TenjinTracker
import app.tracking2.ThinkingTracker
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.girl.ShadowSafeDevice
import com.elmelin.chat.gp.ui.setting.ActivitySetting
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import server.DataServer

/** The start's environment check decides isDeviceSafe, which gates the settings' Rate us row. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentCheckTest {
    private lateinit var dataServer: DataServer
    private var mainShownAt = 0L

    @Before
    fun start() {
        dataServer = AppRunner.startDataServer()
    }

    @After
    fun stop() {
        dataServer.stop()
        GirlScreens.endProcess()
    }

    /** The app started up to its main screen, then its settings opened from there: the rows' types. */
    private fun settingsRows(): List<ActivitySetting.Type> {
        val main = GirlScreens.startMain().get()
        mainShownAt = SystemClock.uptimeMillis()
        main.binding.rowList.performClick()
        GirlScreens.idle(500)
        return GirlScreens.opened(ActivitySetting::class.java).get().items.map { it.type }
    }

    /** The environment result the check reported at this start. */
    private fun checkEnv(): JSONObject {
        val events = ThinkingTracker.factory.get().ta.getTrackedEvents()
        return JSONObject(events.last { it.name == "CheckEnv" }.properties.getString("result"))
    }

    @Test
    @Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
    fun aSafeDeviceIsSafe() {
        val rows = settingsRows()
        val env = checkEnv()
        assertFalse(env.getBoolean("IsRooted") || env.getBoolean("IsRunEmu") || env.getBoolean("IsVpnOpen"))
        // The check (and every step after it) reported itself: none waited for its 30 s fallback.
        assertTrue(mainShownAt < 30_000)
        assertTrue(ChatAdUtils.isDeviceSafe())
        assertTrue(rows.contains(ActivitySetting.Type.RATE_US))
    }

    @Test
    @Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
    fun anEmulatorIsNotSafe() {
        // Found by the further probe (the build's names), after the ABI and QEMU checks found nothing.
        ShadowBuild.setFingerprint("google/sdk_gphone64_arm64/emu64a:14/UE1A/1:userdebug/dev-keys")
        val rows = settingsRows()
        assertTrue(checkEnv().getBoolean("IsRunEmu"))
        assertTrue(TenjinTracker.instance.isEmulator)
        assertFalse(ChatAdUtils.isDeviceSafe())
        assertFalse(rows.contains(ActivitySetting.Type.RATE_US))
    }

    @Test
    @Config(shadows = [ShadowRootedDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
    fun aRootedDeviceIsNotSafe() {
        val rows = settingsRows()
        assertTrue(checkEnv().getBoolean("IsRooted"))
        assertFalse(TenjinTracker.instance.isEmulator)
        assertFalse(ChatAdUtils.isDeviceSafe())
        assertFalse(rows.contains(ActivitySetting.Type.RATE_US))
    }
}
