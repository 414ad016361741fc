/*
 * Routes a click on the album screen by the action code fixed at construction: codes 0 and 1
 * switch to that tab with true as second argument, others call reportClose.
 */
package dispatch

import android.view.View
import com.elmelin.chat.gp.ui.girl.GirlAlbumActivity

/**
 * 专辑点击监听器
 */
class AlbumClickListener(
    private val activity: GirlAlbumActivity,
    private val action: Int
) : View.OnClickListener {
    
    companion object {
        private const val TAB_MAIN = 0
        private const val TAB_PREMIUM = 1
    }
    
    override fun onClick(view: View?) {
        when (action) {
            TAB_MAIN -> activity.switchTab(TAB_MAIN, true)
            TAB_PREMIUM -> activity.switchTab(TAB_PREMIUM, true)
            else -> activity.reportClose()
        }
    }
}
