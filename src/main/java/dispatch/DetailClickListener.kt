/*
 * Handles clicks on the detail screen: code 0 calls trackClose, and any other code forwards the
 * click through performClick on the top bar's hct000i00000I0 view, cast to LinearLayout.
 */
package dispatch

import android.view.View
import android.widget.LinearLayout
import app.view.binding.DetailViewHolder
import com.elmelin.chat.gp.ui.girl.GirlDetailActivity

/**
 * 详情点击监听器
 */
class DetailClickListener(
    private val activity: GirlDetailActivity,
    private val action: Int
) : View.OnClickListener {
    
    companion object {
        private const val ACTION_CLOSE = 0
    }
    
    override fun onClick(view: View?) {
        when (action) {
            ACTION_CLOSE -> activity.trackClose()
            else -> ((activity.binding as DetailViewHolder).topBar.hct000i00000I0 as LinearLayout).performClick()
        }
    }
}
