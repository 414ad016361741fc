package config

import ad.action.TrackingAction
import app.ad.launch.ActionDispatcher
import app.timing.TimestampHolder
import cfg.data.GameConfigAllMsg.GameConfigAll
import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.third.ad.core.AdManager

/**
 * Holds the bundled game config (girls and their API keys) that HoneyChatApp reads from the
 * GameConfig asset, maps a loaded ad to its info holder, and opens a girl's detail after its ad.
 */
object AdInfoMapper {
    /**
     * Empty until HoneyChatApp has read the asset.
     */
    @JvmStatic
    var gameConfig: GameConfigAll = GameConfigAll.getDefaultInstance()

    /**
     * The config the girl lists are built from: the same message as gameConfig.
     */
    @JvmStatic
    val ConfigAll: GameConfigAll
        get() = gameConfig

    /**
     * Info of a freshly loaded ad (rewarded, interstitial or native): the time it was loaded.
     */
    @JvmStatic
    fun fromAd(ad: Any): TimestampHolder {
        val info = TimestampHolder()
        info.timestamp = System.currentTimeMillis()
        return info
    }

    /**
     * Opens a girl's single-view detail page from a chat after the "GirlDetail_<source>" ad: when the
     * ad closes, or at once when none can show.
     */
    @JvmStatic
    fun track(girlId: Int, source: String) {
        val openDetail = TrackingAction(girlId, 1)
        AdManager.instance.showAd(ActivityUtils.getTopActivity(), "GirlDetail_$source", openDetail, ActionDispatcher(openDetail, 11))
    }
}
