/*
 * Action for PushPermissionActivity. Mode 0 records in the saved app prefs that push is enabled,
 * persists them and closes the screen with the slide_down animation. Any other mode asks the
 * activity to hide its hint after a delay.
 */
package app.ui.callbacks

import com.elmelin.chat.gp.R
import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import com.elmelin.chat.gp.ui.setting.PushPermissionActivity
import girls.AppGraph

class PushPermissionCallback(
    private val activity: PushPermissionActivity,
    private val mode: Int
) : ActionVoid {

    override fun Invoke() {
        when (mode) {
            0 -> {
                val adEventManager = AppGraph.prefsHolder
                (adEventManager.data as AppGraph).prefs.hasEnablePush = true
                adEventManager.saveAppData()

                ActivityUtils.finishActivity(PushPermissionActivity::class.java, -1, R.anim.slide_down)
            }

            else -> activity.hideHintDelayed()
        }
    }
}
