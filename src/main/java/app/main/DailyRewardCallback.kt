/*
 * Handles the two outcomes of the daily reward. The no-argument Invoke reads today's sign flag; if
 * signing is allowed, it logs the start, applies the configured reward count and refreshes the
 * loading views, and otherwise it closes the activity. The typed Invoke shows a message toast and
 * then closes the activity.
 */
package app.main

import android.graphics.Color
import android.view.Gravity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.ui.main.DailyRewardActivity
import app.chat.ads.ChatAdUtils
import app.core.Analytics
import app.girls.AppGraph

internal class DailyRewardCallback(private val activity: DailyRewardActivity): TpAction.ActionVoid, TpAction.Action<Any?> {
    override fun Invoke() {
        // The key is read with a default of true, and the result is cast to Boolean.
        val value = AppGraph.prefsHolder.consumeDailyValue("KEY_TODAY_CAN_SIGN", true) as Boolean
        if (value) {
            Analytics.logEvent("DailySign_Start")
            activity.handleSignResult(ChatAdUtils.getAiConfig().DailyRewardCnt)
            activity.updateLoadingViews()
        } else {
            ActivityUtils.finishActivity(activity)
        }
    }

    override fun Invoke(p0: Any?) {
        // Throws if the value is null or not a String.
        val p0 = p0 as String
        val toast = ToastUtils.getDefaultMaker()
        // Offsets the toast by the status bar height so that it appears just below the bar.
        toast.setGravity(Gravity.TOP, 0, BarUtils.getStatusBarHeight())
        toast.setDurationIsLong(false)
        toast.setTextColor(Color.BLACK)
        toast.show(p0)
        ActivityUtils.finishActivity(activity)
    }
}
