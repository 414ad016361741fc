/*
 * Both Invoke overloads do the same thing: they post an AppOpenTask of type 1, which finishes the
 * activity, to the UI thread after 100 ms. The String argument is ignored.
 */
package app.main

import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.ui.main.ActivityAppOpen

internal class AppOpenCallback(private val activity: ActivityAppOpen): TpAction.ActionVoid, TpAction.Action<String> {
    override fun Invoke() {
        ThreadUtils.runOnUiThreadDelayed(
            AppOpenTask(activity, 1),
            100L
        )
    }

    override fun Invoke(p0: String?) {
        ThreadUtils.runOnUiThreadDelayed(
            AppOpenTask(activity, 1),
            100L
        )
    }
}
