/*
 * Reacts to results from LoadingActivity tasks according to taskType. The no-argument Invoke
 * always checks language selection. For the typed Invoke, type 0 treats the value as a Boolean
 * success flag, type 2 checks language, and any other type opens language selection with request
 * code 200.
 */
package app.launch

import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.ui.launch.LoadingActivity
import com.elmelin.chat.gp.ui.setting.ActivitySelectLanguage

internal class LoadingCallback<T>(
    private val activity: LoadingActivity,
    private val taskType: Int
): TpAction.ActionVoid, TpAction.Action<T> {
    override fun Invoke() {
        activity.checkLanguageSelection()
    }

    override fun Invoke(p0: T) {
        when (taskType) {
            0 -> {
                // Throws ClassCastException if a type 0 callback receives a value that is not a
                // Boolean.
                val success = p0 as Boolean
                // A false result does nothing, so the launch steps stop here.
                if (success) {
                    // The index is raised before the progress is set, so the bar shows the number
                    // of steps done; for example, stepIndex 2 becomes 3 and the bar moves to 3.
                    activity.stepIndex++
                    activity.binding.seekBar.setProgress(activity.stepIndex, true)
                    activity.runLaunchSteps()
                }
            }
            2 -> activity.checkLanguageSelection()
            else -> ActivityUtils.startActivityForResult(activity, ActivitySelectLanguage::class.java, 200)
        }
    }
}
