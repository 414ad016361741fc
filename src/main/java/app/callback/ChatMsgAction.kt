package app.callback

import androidx.appcompat.app.hct00i00i00I0_2
import app.core.RateDialogHelper
import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.common.msg.MsgAction
import com.elmelin.chat.gp.ui.chat.ChatActivity

/**
 * 聊天相关 MsgAction 回调
 */
class ChatMsgAction(
    val activity: ChatActivity,
    val type: Int
) : MsgAction {

    /**
     * Type 0 updates the remaining chat count, and any other type handles a finished chat. Both
     * branches re-post to the UI thread when called from another thread.
     */
    override fun Invoke(data: Any?) {
        when (type) {
            0 -> {
                // 更新聊天剩余次数
                if (!ThreadUtils.isMainThread()) {
                    ThreadUtils.runOnUiThread(hct00i00i00I0_2(29, this, data))
                } else {
                    activity.updateLeftChatCount()
                }
            }
            else -> {
                // 聊天完成后的回调
                if (!ThreadUtils.isMainThread()) {
                    ThreadUtils.runOnUiThread(hct00i00i00I0_2(29, this, data))
                } else {
                    // Here data must be a non-null Boolean. True clears the input, updates the
                    // button and may show the rate dialog. The list is refreshed either way.
                    if (data as Boolean) {
                        activity.binding.inputText.setText("")
                        activity.updateSendButton()
                        RateDialogHelper.showRateDialog(activity, "Chat", false)
                    }
                    activity.refreshChatList()
                }
            }
        }
    }
}
