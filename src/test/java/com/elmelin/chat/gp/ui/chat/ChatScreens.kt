package com.elmelin.chat.gp.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config4.ProductConfigStore
import app.core.LazyValue
import app.core.PlayerDataStore
import app.core.RateDialogHelper
import com.elmelin.chat.gp.server.core.AIServerMgr
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.main.ActivityMain
import com.elmelin.chat.gp.ui.main.ChatListFragment
import org.robolectric.shadows.ShadowToast
import server.AiChatServer
import server.DataServer

/** Drives the chat screen as a user does, with the AI chat and data server stand-ins on loopback. */
object ChatScreens {
    /** Starts the AI chat server stand-in on a free loopback port; the product config's aiServerConfig points at it. */
    fun startAiServer(server: AiChatServer = AiChatServer()): AiChatServer {
        val port = server.start(0)
        ProductConfigStore.store.get().config().aiServerConfig!!.DIFY_AI_URL = "http://127.0.0.1:$port/v1/chat-messages"
        return server
    }

    /** Starts the data server stand-in, a new user getting [chats] chats, and points the app's config at it. */
    fun startDataServer(chats: Int): DataServer {
        val server = DataServer(chats)
        ProductConfigStore.store.get().config().CLOUD_ROOT_URL = "http://127.0.0.1:${server.start(0)}" + DataServer.ROOT
        return server
    }

    /** On the main screen: the Chat tab, then the row at [position], which opens that girl's chat. */
    fun openChat(main: ActivityMain, position: Int = 0): ChatActivity {
        main.binding.leftRow.root.performClick()
        GirlScreens.idle(500)
        val list = main.supportFragmentManager.fragments.first { it is ChatListFragment } as ChatListFragment
        list.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        GirlScreens.idle(500)
        // The welcome, then her first photo.
        return GirlScreens.opened(ChatActivity::class.java).get().also { GirlScreens.idle(2500) }
    }

    /** Types [text] and taps send, then waits until no reply is pending. */
    fun send(chat: ChatActivity, text: String) {
        chat.binding.inputText.setText(text)
        chat.binding.sendButton.performClick()
        var left = 100
        while (left-- > 0 && history(chat).any { it.isWaiting }) GirlScreens.idle(100)
        GirlScreens.idle(600)
    }

    /** The text of the last toast shown (the app's toasts have their own view). */
    fun toast(): String? {
        fun text(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        return ShadowToast.getLatestToast()?.let { text(it.view) ?: ShadowToast.getTextOfLatestToast() }
    }

    fun history(chat: ChatActivity) = (AIServerMgr.analytics.get() as AIServerMgr).getChatHistory(chat.curGirlInfo)

    /** The texts the chat list shows. */
    fun shown(chat: ChatActivity): List<String> = GirlScreens.texts(chat.binding.chatList)

    /**
     * A new process on the same device, for the chats and the rate dialog: PlayerDataStore and
     * AIServerMgr read the saved data again from storage, and the once-a-process rate flag is clear.
     */
    fun restart() {
        val cached = LazyValue::class.java.getDeclaredField("cached")
        cached.isAccessible = true
        cached.set(PlayerDataStore.store, PlayerDataStore())
        cached.set(AIServerMgr.analytics, AIServerMgr())
        RateDialogHelper.hasShownRate = false
    }
}
