package chat.adapter

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.core.ToastHelper
import com.blankj.utilcode.util.StringUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.common.utils.DialogUtils
import com.elmelin.chat.gp.server.core.AIServerMgr
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo
import event.EventBus

/**
 * Sets up the "ReportContent" dialog of one chat message: Report thanks the user and, with the
 * box ticked, deletes the message from the chat; No and close only close the dialog.
 */
internal class ReportDialogBinder(
    private val girlInfo: GirlInfo,
    private val chatInfo: ChatInfo
) : DialogUtils.OnCustomListener {

    override fun SetUpCustom(dialog: Dialog, view: View) {
        val deleteBox = view.findViewById<AppCompatCheckBox>(R.id.cb_delete_msg)
        view.findViewById<View>(R.id.btn_yes).setOnClickListener {
            dialog.dismiss()
            if (deleteBox.isChecked) {
                (AIServerMgr.analytics.get() as AIServerMgr).removeChat(girlInfo, chatInfo)
                EventBus.instance.get().post(false, "MSG_REFRESH_CHAT_LIST")
            }
            ToastHelper.showToast(StringUtils.getString(R.string.report_success))
        }
        view.findViewById<View>(R.id.btn_no).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.btn_close).setOnClickListener { dialog.dismiss() }
    }
}
