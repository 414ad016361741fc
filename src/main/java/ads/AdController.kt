package ads

import android.app.Activity
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import com.elmelin.chat.gp.third.ad.core.AdManager

/**
 * The exit dialog's actions: yes shows the exit interstitial (if one is ready) and then closes
 * the activity; when the dialog closes without leaving, the next full-screen ads load.
 */
class AdController(val activity: Activity) : ActionVoid, Action<Any?> {
    override fun Invoke() {
        AdManager.instance.showAd(activity, "ExitDialog", ActionVoid { activity.finish() }, Action { activity.finish() })
    }

    override fun Invoke(view: Any?) {
        if (!activity.isFinishing) {
            AdManager.instance.preload(activity)
        }
    }
}
