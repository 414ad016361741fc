package com.elmelin.chat.gp

import app.core.LazyValue
import app.core.PlayerDataStore
import app.girls.PrefsHolder
import com.blankj.utilcode.util.GsonUtils
import com.elmelin.chat.gp.data.PrefsInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import wrapper.ViewFinder

/** HoneyChatApp.onCreate (run by Robolectric for each test) on a first run and on a second run. */
@RunWith(RobolectricTestRunner::class)
class HoneyChatAppStartTest {
    private val key = "user_{KEY_APP_DATA}"

    /** Puts a newly made object in the holder, as a new process would start with one. */
    private fun restart(holder: LazyValue<*>, fresh: Any) {
        val field = LazyValue::class.java.getDeclaredField("cached")
        field.isAccessible = true
        field.set(holder, fresh)
    }

    @Test
    fun firstRunCreatesAndSavesThePrefs() {
        val prefs = PrefsHolder.instance.get().prefs
        assertFalse(prefs.hasShowIntro)
        assertEquals(-1, prefs.girlKeyIndex)
        assertNotEquals(-1L, prefs.installTime)
        assertTrue(prefs.user_tag in 0..8)

        val saved = GsonUtils.fromJson(PlayerDataStore().getValue(key, "") as String, PrefsInfo::class.java)
        assertEquals(prefs.installTime, saved.installTime)
        assertEquals(prefs.user_tag, saved.user_tag)
        // Set at the end of onCreate.
        assertSame(RuntimeEnvironment.getApplication(), ViewFinder.app)

        // Once the advertising id request answers (none under the host), the analytics start and
        // the user token is made from the Android id.
        val deadline = System.currentTimeMillis() + 10_000
        while (!PlayerDataStore.store.get().hasKey("KEY_USER_TOKEN") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue((PlayerDataStore.store.get().getValue("KEY_USER_TOKEN", "") as String).endsWith("_aim7"))
    }

    @Test
    fun secondRunReadsThePrefsBack() {
        val first = PrefsHolder.instance.get().prefs
        first.hasShowIntro = true
        PrefsHolder.instance.saveAppData()

        restart(PlayerDataStore.store, PlayerDataStore())
        restart(PrefsHolder.instance, PrefsHolder())
        (RuntimeEnvironment.getApplication() as HoneyChatApp).onCreate()

        val second = PrefsHolder.instance.get().prefs
        assertTrue(second.hasShowIntro)
        assertEquals(first.installTime, second.installTime)
        assertEquals(first.user_tag, second.user_tag)
    }
}
