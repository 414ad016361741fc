/*
 * Adapts a BooleanCallback to two TpAction shapes. The one-argument Invoke reports a fixed result
 * chosen by mode. The no-argument Invoke shows a network-error toast and then reports false.
 */
package app.chat.ads

import com.elmelin.chat.gp.R
import android.graphics.Color
import android.view.Gravity
import callbacks.BooleanCallback
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction

class ChatLimitCallback(val callback: BooleanCallback, val mode: Int) :
    TpAction.Action<Any?>, TpAction.ActionVoid {
    /**
     * The argument is ignored: mode 0 yields false and any other mode yields true.
     */
    override fun Invoke(params: Any?) {
        when (mode) {
            0 -> callback.Invoke(false)
            else -> {
                callback.Invoke(true)
            }
        }
    }

    override fun Invoke() {
        val message = StringUtils.getString(R.string.network_error)
        val toast = ToastUtils.getDefaultMaker()
        toast.setGravity(Gravity.TOP, 0, BarUtils.getStatusBarHeight())
        toast.setDurationIsLong(false)
        toast.setTextColor(Color.BLACK)
        // The toast is shown first, and the callback still receives false afterwards.
        toast.show(message)
        callback.Invoke(false)
    }
}
