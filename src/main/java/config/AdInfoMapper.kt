package config

import app.timing.TimestampHolder
import cfg.data.GameConfigAllMsg.GameConfigAll

/**
 * Holds the bundled game config (girls and their API keys) that HoneyChatApp reads from the
 * GameConfig asset, and maps a loaded ad to its info holder.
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
}
