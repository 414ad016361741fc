package com.elmelin.chat.gp.ui.girl

import android.content.Intent
import android.view.View
import app.cyvavia.CyvaViaViewHolder2
import app.girls.GirlManager
import app.girls.PrefsHolder
import app.core.PlayerDataStore
import event.EventBus
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.elmelin.chat.gp.ui.main.PhotoShowActivity
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.DataServer

/** The album's photos, locked ones blurred and unlocked by a rewarded ad (or for a pro user), open the viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class GirlAlbumTest {
    private lateinit var dataServer: DataServer

    @Before
    fun start() {
        dataServer = AppRunner.startDataServer()
    }

    @After
    fun stop() {
        // Unpaid again, read back by the app as it comes to the front.
        Purchases.setActiveEntitlementsForTest()
        EventBus.instance.get().post(null, "APP_RESUME")
        GirlScreens.idle(500)
        dataServer.stop()
        GirlScreens.endProcess()
    }

    private fun openAlbum(): GirlAlbumActivity {
        val girl = GirlManager.instance.getGirls()[0]
        val intent = Intent(RuntimeEnvironment.getApplication(), GirlAlbumActivity::class.java)
            .putExtra("girlId", girl.id).putExtra("source", "Small")
        return Robolectric.buildActivity(GirlAlbumActivity::class.java, intent).setup().get().also { GirlScreens.idle(1000) }
    }

    private fun row(album: GirlAlbumActivity, position: Int) =
        album.binding.recyclerView.findViewHolderForAdapterPosition(position) as CyvaViaViewHolder2

    @Test
    fun aLockedPhotoUnlocksAfterTheRewardedAdThenOpensTheViewer() {
        val main = GirlScreens.startMain().get()
        AdManager.instance.preload(main)
        GirlScreens.idle(1000)
        val album = openAlbum()
        val urls = album.girlInfo.mainImgUrls
        assertEquals(urls.size, album.adapter!!.itemCount)
        // Locked: the mask is over the photo, loaded blurred (its loading frame gone).
        assertEquals(View.VISIBLE, row(album, 0).binding.secondaryImage.visibility)
        assertEquals(View.GONE, row(album, 0).binding.lottieFrame.lottieContainer.visibility)

        row(album, 0).binding.contentLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_no).performClick()
        GirlScreens.idle(2000)

        assertTrue(PrefsHolder.getInstance().prefs.girlPhotoUnlockUrls.contains(urls[0]))
        assertTrue(GirlManager.isPhotoUnlocked(urls[0]))
        // Saved with the prefs, so it survives a restart.
        assertTrue((PlayerDataStore.instance.getValue("user_{KEY_APP_DATA}", "") as String).contains(urls[0]))
        assertEquals(View.GONE, row(album, 0).binding.secondaryImage.visibility)
        // Its "Watch an ad" button went with the mask.
        assertEquals(0, row(album, 0).binding.contentLayout.width)
        // The others stay locked.
        assertEquals(View.VISIBLE, row(album, 1).binding.secondaryImage.visibility)

        row(album, 0).binding.contentLayout.performClick()
        val viewer = GirlScreens.opened(PhotoShowActivity::class.java).get()
        assertEquals(urls[0], viewer.intent.getStringExtra("INTENT_KEY_ART_IMG"))

        // The hot tab lists the hot photos.
        album.binding.tabHot.root.performClick()
        GirlScreens.idle(600)
        assertEquals(album.girlInfo.hotImgUrls.size, album.adapter!!.itemCount)
    }

    @Test
    fun aProUserSeesEveryPhotoUnlocked() {
        // Paid through the billing stand-in; the app reads it back when it comes to the front.
        Purchases.setActiveEntitlementsForTest(RuntimeEnvironment.getApplication().packageName)
        GirlScreens.startMain()
        EventBus.instance.get().post(null, "APP_RESUME")
        GirlScreens.idle(500)
        val album = openAlbum()
        for (i in album.girlInfo.mainImgUrls.indices) {
            assertTrue(GirlManager.isPhotoUnlocked(album.girlInfo.mainImgUrls[i]))
            assertEquals(View.GONE, row(album, i).binding.secondaryImage.visibility)
        }
        // Unlocked by the pro state, not by a saved unlock.
        val last = album.girlInfo.mainImgUrls.size - 1
        assertFalse(PrefsHolder.getInstance().prefs.girlPhotoUnlockUrls.contains(album.girlInfo.mainImgUrls[last]))
        row(album, last).binding.contentLayout.performClick()
        GirlScreens.opened(PhotoShowActivity::class.java)
    }
}
