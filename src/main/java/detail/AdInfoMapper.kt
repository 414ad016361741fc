package detail

import ad.action.TrackingAction
import app.ad.launch.ActionDispatcher
import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.third.ad.core.AdManager

/**
 * Opens a girl's single-view detail page from a chat after the "GirlDetail_<source>" ad: when the
 * ad closes, or at once when none can show.
 */
object AdInfoMapper {
    @JvmStatic
    fun track(girlId: Int, source: String) {
        val openDetail = TrackingAction(girlId, 1)
        AdManager.instance.showAd(ActivityUtils.getTopActivity(), "GirlDetail_$source", openDetail, ActionDispatcher(openDetail, 11))
    }
}
