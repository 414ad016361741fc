package app.callback

import android.text.Editable
import android.text.TextWatcher
import com.elmelin.chat.gp.ui.chat.ChatActivity

/**
 * 输入框 TextWatcher
 */
class ChatInputWatcher(
    val activity: ChatActivity
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Re-checks the send button on every edit. The other two callbacks do nothing.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        activity.updateSendButton()
    }

    override fun afterTextChanged(editable: Editable) {}
}
