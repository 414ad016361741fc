package app.callback

import com.elmelin.chat.gp.server.core.AIServerMgr
import com.elmelin.chat.gp.server.core.ChatEventTracker
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.ui.chat.ChatActivity

/**
 * 聊天延迟任务
 */
class ChatDelayedTask(
    val activity: ChatActivity,
    val type: Int
) : Runnable {

    /**
     * Type 0 posts the welcome message, 1 sends, 2 requests an AI photo and 3 refreshes. Any other
     * value scrolls to the last item.
     */
    override fun run() {
        when (type) {
            0 -> {
                // 添加欢迎消息
                val hello = activity.curGirlInfo.hello
                val chatInfo1 = ChatInfo(hello, ChatInfo.Type.Message, true)
                (AIServerMgr.analytics.get() as AIServerMgr).addChat(activity.curGirlInfo, chatInfo1)
                ChatEventTracker.reportChatEvent("AI_CHAT_SUCCESS", activity.curGirlInfo, "", chatInfo1, "")
                activity.refreshChatList()

                // The photo request only follows the welcome when the character has images. It is
                // posted 500 ms later on the chat list.
                if (activity.curGirlInfo.mainImgUrls.isNotEmpty()) {
                    activity.binding.chatList.postDelayed(ChatDelayedTask(activity, 2), 500)
                }
            }
            1 -> {
                // 触发发送
                activity.binding.sendButton.performClick()
            }
            2 -> {
                // 请求 AI 照片
                activity.requestAiPhoto(true)
            }
            3 -> {
                // 刷新列表
                activity.refreshChatList()
            }
            else -> {
                // 滚动到底部
                activity.binding.chatList.smoothScrollToPosition(activity.mAdapter.itemCount - 1)
            }
        }
    }
}
