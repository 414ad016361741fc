/*
 * Checks that PlayerDataStore keeps mixed values under the SPUtils entry PlayerDataStore. A second
 * instance reads back the string, int and boolean the first one wrote, and the stored text does
 * not contain the plain value. An entry that fails to read leaves the store empty but still
 * writable.
 */
package app.core

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerDataStoreTest {
    @Test
    fun valuesSurviveARestart() {
        // Utils must hold the application before SPUtils.getInstance is used, whether by the store
        // or by the test.
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
        val store = PlayerDataStore()
        store.putValue("KEY_USER_TOKEN", "abc_aim7")
        store.putValue("KEY_TENJIN_INIT_CNT", 3)
        store.putValue("KEY_HAS_PAYED", false)
        // Stored as the code writes it, not as plain text.
        assertFalse(SPUtils.getInstance().getString("PlayerDataStore").contains("abc_aim7"))

        // A new store, as after a restart, reads back what the first one saved.
        val restarted = PlayerDataStore()
        assertEquals("abc_aim7", restarted.getValue("KEY_USER_TOKEN", ""))
        assertEquals(3, restarted.getValue("KEY_TENJIN_INIT_CNT", 0))
        assertEquals(false, restarted.getValue("KEY_HAS_PAYED", true))
        // hasKey is true for a key that was written, even though only a restarted instance is
        // asked.
        assertTrue(restarted.hasKey("KEY_TENJIN_INIT_CNT"))
        // A key that was never written returns the given default, 7.
        assertEquals(7, restarted.getValue("KEY_MISSING", 7))
    }

    @Test
    fun anUnreadableEntryStartsEmptyAndKeepsNewValues() {
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
        // Base64 that decrypts to nothing, as a damaged entry does.
        SPUtils.getInstance().put("PlayerDataStore", "AAAA")
        val store = PlayerDataStore()
        store.putValue("KEY_TENJIN_INIT_CNT", 1)
        assertTrue(store.hasKey("KEY_TENJIN_INIT_CNT"))
        // A fresh instance reads 1, so the put replaced the damaged entry.
        assertEquals(1, PlayerDataStore().getValue("KEY_TENJIN_INIT_CNT", 0))
    }
}
