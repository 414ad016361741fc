package com.elmelin.chat.gp.ui.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.LinearLayout
import app.core.PlayerDataStore
import app.girls.PrefsHolder
import com.blankj.utilcode.util.GsonUtils
import com.elmelin.chat.gp.data.PrefsInfo
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.launch.AppRunner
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
import server.DataServer

/** The push screen from settings; a refused and an allowed system request, then turning off; hasEnablePush saved. */
@RunWith(RobolectricTestRunner::class)
class PushPermissionTest {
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

    /** The system's permission screen answers the request the app made: granted or refused. */
    private fun answer(screen: PushPermissionActivity, granted: Boolean) {
        GirlScreens.idle(200)
        val request = generateSequence { shadowOf(screen).nextStartedActivityForResult?.intent }
            .first { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
        GirlScreens.idle(200)
    }

    /** hasEnablePush as saved in the app's store. */
    private fun saved(): Boolean = GsonUtils.fromJson(
        PlayerDataStore.store.get().getValue("user_{KEY_APP_DATA}", "") as String, PrefsInfo::class.java).hasEnablePush

    @Test
    fun theChoiceIsSaved() {
        val setting = SettingScreens.open(GirlScreens.startMain().get())
        val prefs = PrefsHolder.instance.get()
        fun openPush(): PushPermissionActivity {
            SettingScreens.tap(setting, ActivitySetting.Type.NOTIFICATION)
            return GirlScreens.opened(PushPermissionActivity::class.java).get()
        }

        // Off at first: "not now" under the card. Turn on, refused by the system: nothing saved,
        // the screen stays until closed.
        var push = openPush()
        assertEquals(push.getString(R.string.push_permission_btn_not_now), push.binding.label.text.toString())
        assertEquals(View.VISIBLE, push.binding.card.visibility)
        // The girl's background behind, the button's light sweep hidden at first.
        assertEquals(View.VISIBLE, push.findViewById<View>(R.id.bg).visibility)
        assertEquals(View.GONE, push.findViewById<View>(R.id.btn_buy_light).visibility)
        push.binding.button.performClick()
        assertFalse(push.binding.button.isEnabled)
        answer(push, false)
        assertFalse(prefs.prefs.hasEnablePush || saved())
        assertFalse(push.isFinishing)
        (push.binding.toolbar.hct000i00000I0 as LinearLayout).performClick()
        assertTrue(push.isFinishing)

        // Turn on, allowed: saved on, the screen closes.
        push = openPush()
        push.binding.button.performClick()
        answer(push, true)
        assertTrue(saved())
        assertTrue(push.isFinishing)

        // Next time it offers only to turn off, which saves off.
        push = openPush()
        assertEquals(push.getString(R.string.push_permission_btn_ok_off), push.binding.label.text.toString())
        assertEquals(View.GONE, push.binding.card.visibility)
        push.binding.label.performClick()
        assertFalse(saved())
        assertTrue(push.isFinishing)
    }
}
