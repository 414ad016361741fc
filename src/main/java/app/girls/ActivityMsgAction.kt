/*
 * Handles a bus message according to the kind fixed at construction: it schedules the daily push
 * from the top activity, cancels all pushes, or passes the message data to the daily sign-in
 * handler.
 */
package app.girls

import android.app.Activity
import app.chat.ads.ChatAdUtils
import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.common.msg.MsgAction
import com.elmelin.chat.gp.push.core.PushUtils
import com.elmelin.chat.gp.third.remote.model.AIConfig
import com.elmelin.chat.gp.ui.iap.BtnBuyFragment

// kind 0 用于 APP_PAUSE，1 用于 APP_RESUME，其余交给 BtnBuyFragment
class ActivityMsgAction(private val kind: Int) : MsgAction {
    override fun Invoke(data: Any?) {
        when (kind) {
            0-> {
                val hourlyAdConfig: AIConfig = ChatAdUtils.defaultAiConfig
                // Only the last kind reads the data argument.
                ChatAdUtils.scheduleDailyPush(ActivityUtils.getTopActivity())
            }

            1->{
                val topActivityNotNull: Activity = ActivityUtils.getTopActivity()
                try {
                    // Any exception from cancelling is dropped, so resume handling never throws
                    // back into the caller.
                    PushUtils.cancelAllPushes(topActivityNotNull)
                } catch (ex: Exception) {
                }
            }

            else->{BtnBuyFragment.handleDailySign(data)}
        }
    }
}
