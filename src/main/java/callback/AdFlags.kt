package callback

import androidx.core.app.ActivityCompat
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.ui.chat.ChatActivity

/**
 * ChatActivity's callbacks: kind 0 runs once the close ad is over and leaves the chat, kind 2 runs
 * once a requested photo has been delivered and redraws the list.
 */
class AdFlags(val activity: ChatActivity, val kind: Int) : TpAction.ActionVoid {
    override fun Invoke() {
        when (kind) {
            0 -> ActivityCompat.finishAfterTransition(activity)
            else -> activity.refreshChatList()
        }
    }
}
