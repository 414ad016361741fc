/*
 * Runs one LoadingActivity step chosen by taskType: 0 checks the intro, 1 delays the progress
 * animation by posting a type 3 task, 2 checks language, and any other value starts the animation.
 */
package app.launch

import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.ui.launch.LoadingActivity

internal class LoadingTask(
    private val activity: LoadingActivity,
    private val taskType: Int
): Runnable {
    override fun run() {
        when(taskType) {
            0 -> {
                activity.checkIntroAndProceed()
            }
            1 -> {
                // Starts the progress animation after a one-second delay
                ThreadUtils.runOnUiThreadDelayed(LoadingTask(activity, 3), 1000L)
            }
            2 -> {
                activity.checkLanguageSelection()
            }
            else -> {
                // Type 3, which is posted by type 1, and any unknown type end up here.
                activity.startProgressAnimation()
            }
        }
    }
}
