package app.ui.listeners

import android.app.Activity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * Title-bar clicks of a screen; kind 10 (the web pages) closes the screen on the left (back) button.
 */
class TitleBarActionListener(private val activity: Activity, private val kind: Int) : OnTitleBarListener {
    override fun onLeftClick(titleBar: TitleBar) {
        when (kind) {
            10 -> activity.finish()
            else -> {}
        }
    }
}
