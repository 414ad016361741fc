/*
 * Click handler for PushPermissionActivity. Mode 0 saves push as disabled and closes the screen.
 * Mode 1 closes it and leaves the saved flag unchanged. Any other mode starts the permission
 * request.
 */
package app.ui.callbacks

import com.elmelin.chat.gp.R
import android.view.View
import app.view.binding.CardPanelBinding
import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.ui.setting.PushPermissionActivity
import girls.AppGraph
import permission.PermissionHelper

class PushPermissionClickListener(
    private val activity: PushPermissionActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val adEventManager = AppGraph.prefsHolder
                (adEventManager.data as AppGraph).prefs.hasEnablePush = false
                adEventManager.saveAppData()

                ActivityUtils.finishActivity(PushPermissionActivity::class.java, -1, R.anim.slide_down)
            }

            1 -> ActivityUtils.finishActivity(PushPermissionActivity::class.java, -1, R.anim.slide_down)

            else -> {
                (activity.binding as CardPanelBinding).button.isEnabled = false
                // The callback is built with mode 0, so the only path that stores hasEnablePush as
                // true runs through PermissionHelper.
                PermissionHelper.requestPermission(activity, PushPermissionCallback(activity, 0))
            }
        }
    }
}
