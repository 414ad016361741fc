package app.callback

import android.content.Intent
import android.view.View
import app.chat.ads.ChatAdUtils
import app.chat.ads.ChatLimitCallback
import app.girls.PrefsHolder
import callbacks.BooleanCallback
import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.server.core.AIServerMgr
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.PostChat
import com.elmelin.chat.gp.ui.chat.ChatActivity
import com.elmelin.chat.gp.ui.girl.GirlAlbumActivity
import com.elmelin.chat.gp.ui.girl.GirlDetailActivity
import com.elmelin.chat.gp.ui.iap.SubscriptionActivity
import com.elmelin.chat.gp.ui.main.DailyRewardActivity
import com.elmelin.chat.gp.ui.setting.ReportContentActivity
import purchase.BillingManager

/**
 * Clicks of the chat screen: 0 album, 1 profile (the girl's detail), 2 back through the close ad,
 * 3 sends the typed message, 4 selfie and 5 photo ask for a photo, 6 the gift box opens the daily
 * reward, 7 report, 8 the pro entry opens the subscription, 9 closes the big box.
 */
class ChatClickListener(val activity: ChatActivity, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val girlId = activity.curGirlInfo.id
        when (type) {
            0 -> ActivityUtils.startActivity(Intent(activity, GirlAlbumActivity::class.java)
                .putExtra("girlId", girlId).putExtra("source", "Chat"))
            1 -> ActivityUtils.startActivity(Intent(activity, GirlDetailActivity::class.java)
                .putExtra("girlId", girlId).putExtra("source", "Chat").putExtra("isSingleView", true))
            2 -> activity.showCloseAd()
            3 -> send()
            4, 5 -> activity.requestAiPhoto(false)
            // Like the buy bar's sign icon, only on a safe device.
            6 -> if (ChatAdUtils.isDeviceSafe()) ActivityUtils.startActivity(DailyRewardActivity::class.java)
            7 -> ActivityUtils.startActivity(Intent(activity, ReportContentActivity::class.java)
                .putExtra("girlId", girlId))
            8 -> ActivityUtils.startActivity(Intent(activity, SubscriptionActivity::class.java)
                .putExtra("source", "Chat"))
            9 -> activity.binding.proBanner.visibility = View.GONE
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
