/*
 * Takes a new remaining-chat count, writes it into the app data, saves it, broadcasts
 * "MSG_REFRESH_CHAT_CNT" and reports true to the optional callback. The no-argument Invoke only
 * reports false.
 */
package app.chat.ads

import appdata.AppDataManager
import com.google.android.material.sidesheet.hct000i00000iI_2
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.third.remote.model.AIConfig
import event.EventBus

class RefreshChatCountAction(val callback: hct000i00000iI_2?) : TpAction.Action<Any?>, TpAction.ActionVoid {
    override fun Invoke(param: Any?) {
        // param must be a non-null Int. Anything else makes this cast throw before any state
        // changes.
        val chatCount = param as Int
        val aiConfig: AIConfig = ChatAdUtils.aiConfig
        val dataHolder = AppDataManager.holder
        (dataHolder.get() as AppDataManager).appData.leftChatCnt = chatCount
        // The count is stored and saved before the message is sent and before the callback runs.
        dataHolder.saveAppData()
        (EventBus.holder.get() as EventBus).sendMessage(null, "MSG_REFRESH_CHAT_CNT")
        if (callback != null) {
            callback.Invoke(true)
        }
    }

    override fun Invoke() {
        if (callback != null) {
            callback.Invoke(false)
        }
    }
}
