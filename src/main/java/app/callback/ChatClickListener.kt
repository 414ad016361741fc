package app.callback

import android.view.View
import app.chat.ads.ChatAdUtils
import app.chat.ads.ChatLimitCallback
import app.girls.PrefsHolder
import callbacks.BooleanCallback
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.server.core.AIServerMgr
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.PostChat
import com.elmelin.chat.gp.ui.chat.ChatActivity
import purchase.BillingManager

/**
 * Clicks of the chat screen: 0, 2 and 9 leave through the close ad, 3 sends the typed message,
 * 5 asks for a photo; the other controls have no action of their own here.
 */
class ChatClickListener(val activity: ChatActivity, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0, 2, 9 -> activity.showCloseAd()
            3 -> send()
            5 -> activity.requestAiPhoto(false)
        }
    }

    /**
     * Shows the message and a waiting reply, then asks the AI server; without chats left (and
     * not pro) the chat limit dialog opens instead.
     */
    fun send() {
        val text = activity.binding.inputText.text.toString()
        if (text.isEmpty()) return
        val pro = BillingManager.instance.get().isPro()
        if (!pro && PrefsHolder.instance.get().appData().leftChatCnt <= 0) {
            ChatAdUtils.showChatLimitDialog(
                activity, activity.curGirlInfo,
                ChatLimitCallback(BooleanCallback { activity.chatCountListener.Invoke(null) }, 1)
            )
            return
        }
        val girl = activity.curGirlInfo
        val mgr = AIServerMgr.analytics.get() as AIServerMgr
        val mine = ChatInfo(text, ChatInfo.Type.Message, false)
        mgr.addChat(girl, mine)
        val reply = ChatInfo()
        reply.isOppo = true
        mgr.addChat(girl, reply)
        activity.chatListListener.Invoke(true)
        val post = PostChat()
        post.query = text
        post.conversation_id = mgr.conversationMap.getOrDefault(girl.id, "")
        val headers = hashMapOf("Authorization" to "Bearer " + girl.apiKey)
        mgr.sendChatRequest(
            girl,
            TpAction.Action<ChatInfo> {
                if (!pro) ChatAdUtils.addLeftChatCount(-1, null)
                activity.chatCountListener.Invoke(null)
                activity.chatListListener.Invoke(false)
            },
            TpAction.ActionVoid { activity.chatListListener.Invoke(false) },
            headers, post, mine, reply,
            (mgr.overrideConfig ?: mgr.defaultConfig).RetryCntMax
        )
    }
}
