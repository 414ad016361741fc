package steps

import android.app.Activity
import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.server.core.DataServerMgr
import com.elmelin.chat.gp.third.ad.core.ActionCallback
import com.elmelin.chat.gp.ui.launch.step.ILaunchStep

/**
 * The loading screen's middle steps, by index. 9 builds the girl list (from remote config, else
 * GameConfig) once the environment check has decided whether the device is safe; 8 reads the
 * user's chat count from the data server. A step that has not reported true after 30 s continues
 * the launch anyway.
 */
class IndexedLaunchStep(@JvmField val index: Int) : ILaunchStep {
    @JvmField
    var handled = false

    override fun doStep(context: Activity, onFinish: Action<Boolean>?) {
        // Passes each result on until one is true; a false one leaves the launch to the fallback.
        val finish = Action<Any?> { ok ->
            if (!handled) {
                handled = ok == true
                onFinish?.Invoke(ok == true)
            }
        }
        when (index) {
            // Any kind but 7 refreshes the girls, then reports true.
            9 -> ActionCallback(finish, index).Invoke(null as Any?)
            // Kind 7 stores the count as leftChatCnt and reports true; kind 8 reports a failure.
            else -> DataServerMgr.instance.request(
                DataServerMgr.Type.start, 0, ActionCallback(finish, 7), ActionCallback(finish, 8)
            )
        }
        ThreadUtils.runOnUiThreadDelayed({ finish.Invoke(true) }, 30000L)
    }
}
