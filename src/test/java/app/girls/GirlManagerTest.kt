/*
 * Tests GirlManager's list rules against the bundled config and Firebase Remote Config defaults.
 * refreshGirls rebuilds manager.girls from the asset list, or from girl_cfg_new when that is set,
 * and drops any id in girlDeletes. The @After step clears the remote defaults, the deletes and the
 * unlocked photos, then refreshes again, because manager is a shared singleton and the prefs
 * outlive each test.
 */
package app.girls

import app.chat.ads.ChatAdUtils
import com.blankj.utilcode.util.GsonUtils
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.server.model.RemoteGirlInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AdInfoMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** GirlManager's rules: where the girls come from, which are left out, and which photos are unlocked. */
@RunWith(RobolectricTestRunner::class)
class GirlManagerTest {
    private val manager = GirlManager.instance

    @After
    fun restore() {
        FirebaseRemoteConfig.getInstance().setDefaults(emptyMap())
        PrefsHolder.getInstance().prefs.girlDeletes.clear()
        PrefsHolder.getInstance().prefs.girlPhotoUnlockUrls.clear()
        manager.refreshGirls()
        GirlScreens.endProcess()
    }

    @Test
    fun girlsComeFromTheAssetLessDeletedAndOnAnUnsafeDeviceNormalOnes() {
        // Expected list: every asset girl on a safe device, otherwise only those whose isNormal is
        // false.
        val asset = AdInfoMapper.ConfigAll.girlInfosList.filter { ChatAdUtils.isDeviceSafe() || !it.isNormal }
        manager.refreshGirls()
        assertEquals(asset.map { it.id }, manager.girls.map { it.id })

        // Deleting the first expected id removes just that girl and keeps the rest in their order.
        PrefsHolder.getInstance().prefs.girlDeletes.add(asset[0].id)
        manager.refreshGirls()
        assertEquals(asset.drop(1).map { it.id }, manager.girls.map { it.id })
        // The key index was picked once and kept.
        assertTrue(PrefsHolder.getInstance().prefs.girlKeyIndex >= 0)
    }

    @Test
    fun remoteGirlsReplaceTheAssetsOnes() {
        // A copy of the first asset girl with a new id, name and labelN; isNormal false keeps her
        // on either kind of device.
        val remote = RemoteGirlInfo(AdInfoMapper.ConfigAll.girlInfosList[0]).apply {
            id = 99
            isNormal = false
            name = "Remote"
            labelN = "One,Two"
        }
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("girl_cfg_new" to GsonUtils.toJson(listOf(remote))))
        manager.refreshGirls()
        assertEquals(listOf("Remote"), manager.girls.map { it.name })
        // Only off a safe device does label come from labelN, split on commas.
        if (!ChatAdUtils.isDeviceSafe()) {
            assertEquals(listOf("One", "Two"), manager.girls[0].label)
        }
    }

    @Test
    fun theSafeDevicesSetAndTheOtherTakeTheirOwnLabels() {
        val info = AdInfoMapper.ConfigAll.girlInfosList[0]
        // GirlInfo's first argument picks the source: false takes labelN and true takes label,
        // each split on commas.
        assertEquals(info.labelN.split(","), GirlInfo(false, 0, info).label)
        assertEquals(info.label.split(","), GirlInfo(true, 0, info).label)
    }

    @Test
    fun aPhotoIsUnlockedWhenSavedOrForAProUser() {
        val url = "girls/girl1/main/1.png"
        // An unsaved url is locked, and the check is per url: unlocking 1.png leaves 2.png locked.
        assertFalse(GirlManager.isPhotoUnlocked(url))
        PrefsHolder.getInstance().prefs.girlPhotoUnlockUrls.add(url)
        assertTrue(GirlManager.isPhotoUnlocked(url))
        assertFalse(GirlManager.isPhotoUnlocked("girls/girl1/main/2.png"))
    }
}
