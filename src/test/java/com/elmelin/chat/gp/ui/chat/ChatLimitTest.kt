package com.elmelin.chat.gp.ui.chat

import android.view.View
import android.widget.TextView
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.girl.ShadowSafeDevice
import com.elmelin.chat.gp.ui.iap.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.AiChatServer
import server.DataServer

/** Out of chats, sending opens the limit dialog: a rewarded ad gives one more chat, or the subscription. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class ChatLimitTest {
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
    fun outOfChatsTheDialogOffersAnAdForOneMoreOrPremium() {
        // A new user with no chats.
        dataServer = ChatScreens.startDataServer(0)
        aiServer = ChatScreens.startAiServer()
        val main = GirlScreens.startMain().get()
        // Ads load here, before the dialog's ad button needs one.
        AdManager.instance.preload(main)
        val chat = ChatScreens.openChat(main)
        assertEquals("0", chat.binding.leftCountText.text.toString())
        val before = ChatScreens.history(chat).size

        ChatScreens.send(chat, "Hi")
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("Out of chats", dialog.findViewById<TextView>(R.id.txtTitle).text.toString())
        // The blocked send added neither the message nor a reply.
        assertEquals(before, ChatScreens.history(chat).size)
        // Go Premium: the subscription.
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        GirlScreens.idle(1000)
        assertEquals("ChatLimit", GirlScreens.opened(SubscriptionActivity::class.java).get().intent.getStringExtra("source"))

        // Watch an ad: one more chat, and the message goes out.
        chat.binding.sendButton.performClick()
        GirlScreens.idle(500)
        // With no chats left, sending again shows a fresh limit dialog, taken as the latest.
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_no).performClick()
        GirlScreens.idle(2000)
        // The ad took the count from 0 to 1; the answered send below brings it back to 0.
        assertEquals("1", chat.binding.leftCountText.text.toString())
        ChatScreens.send(chat, "Hi")
        assertEquals("Hello! Nice to meet you.", ChatScreens.history(chat).last().content)
        assertEquals("0", chat.binding.leftCountText.text.toString())
    }
}
