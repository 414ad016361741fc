package com.elmelin.chat.gp.ui.chat

import android.view.View
import android.widget.CheckBox
import app.girls.GirlManager
import app.view.binding.ListItemBinding
import chat.adapter.AdViewHolder
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.girl.ShadowSafeDevice
import com.elmelin.chat.gp.ui.main.PhotoShowActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.AiChatServer
import server.DataServer

/** Her locked photo in the chat unlocks after a rewarded ad, then opens the viewer; report opens the report dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class ChatPhotoTest {
    private lateinit var dataServer: DataServer
    private lateinit var aiServer: AiChatServer

    @After
    fun stop() {
        dataServer.stop()
        aiServer.stop()
        GirlScreens.endProcess()
        ChatScreens.restart()
    }

    @Test
    fun aLockedPhotoUnlocksAfterTheAdAndReportDeletesIt() {
        dataServer = ChatScreens.startDataServer(5)
        aiServer = ChatScreens.startAiServer()
        val main = GirlScreens.startMain().get()
        AdManager.instance.preload(main)
        val chat = ChatScreens.openChat(main)
        // The welcome, then one of her photos, locked.
        val photo = ChatScreens.history(chat)[1]
        assertEquals(ChatInfo.Type.Image, photo.type)
        assertTrue(chat.curGirlInfo.mainImgUrls.contains(photo.content))
        // Looked up at each use, since the adapter may rebind or replace the holder at position 1
        // after a change.
        fun row() = (chat.binding.chatList.findViewHolderForAdapterPosition(1) as AdViewHolder).binding.hct000i00000I as ListItemBinding
        assertEquals(View.VISIBLE, row().titleText.visibility)
        // Loaded (blurred), not the failed-download picture.
        assertEquals(View.GONE, row().lottieFrame.lottieContainer.visibility)
        // createdFromResId names the resource the drawable was made from; it must not be the
        // failed-download picture.
        assertNotEquals(R.mipmap.game_im_download_failed02, shadowOf(row().firstImage.drawable).createdFromResId)

        // On a locked photo this tap goes through the ad; the idle lets it finish before the
        // unlock is checked.
        row().secondLayout.performClick()
        GirlScreens.idle(2000)
        assertTrue(GirlManager.isPhotoUnlocked(photo.content))
        assertEquals(View.GONE, row().titleText.visibility)
        // Unlocked, the same tap opens the photo viewer instead.
        row().secondLayout.performClick()
        assertEquals(photo.content, GirlScreens.opened(PhotoShowActivity::class.java).get().intent.getStringExtra("INTENT_KEY_ART_IMG"))

        // Report, with "delete the message" ticked: thanks, and the photo leaves the chat.
        row().imageButton.performClick()
        GirlScreens.idle(1000)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CheckBox>(R.id.cb_delete_msg).isChecked = true
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        GirlScreens.idle(2500)
        assertFalse(ChatScreens.history(chat).contains(photo))
        // Only the welcome remains in the list.
        assertEquals(1, chat.mAdapter.itemCount)
    }
}
