package com.applovin.impl

import app.core.LoadingDialog
import app.core.RateDialogHelper
import com.blankj.utilcode.util.StringUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.server.core.AIServerMgr
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo
import event.EventBus

/**
 * The app's merged runnable (kept in this package by the obfuscator). Kind 5 ends a content report
 * (GirlClickListener mode 0): thanks the user and, when the dialog's delete box was checked,
 * removes the reported message and refreshes the chat list.
 */
class ReportDoneTask(
    val deleteMessage: Boolean,
    val girlInfo: GirlInfo,
    val chatInfo: ChatInfo,
    val kind: Int
) : Runnable {
    override fun run() {
        LoadingDialog.dismiss()
        RateDialogHelper.showToast(StringUtils.getString(R.string.report_success))
        if (deleteMessage) {
            (AIServerMgr.analytics.get() as AIServerMgr).removeChat(girlInfo, chatInfo)
            EventBus.instance.get().post(false, "MSG_REFRESH_CHAT_LIST")
        }
    }
}
