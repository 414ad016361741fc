/*
 * Handles taps on the main screen: taskId 0 and 1 switch to the tab with that index, and any other
 * ID opens the settings screen with a slide-in-from-right animation.
 */
package app.main

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.ui.main.ActivityMain
import com.elmelin.chat.gp.ui.setting.ActivitySetting

internal class MainTabClickListener(
    private val activity: ActivityMain,
    private val taskId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (taskId) {
            0 -> activity.switchTab(0)
            1 -> activity.switchTab(1)
            else -> {
                // -1 is passed as the exit animation.
                ActivityUtils.startActivity(
                    activity,
                    ActivitySetting::class.java,
                    R.anim.slide_in_right,
                    -1
                )
            }
        }
    }
}
