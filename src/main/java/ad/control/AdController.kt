package ad.control

import android.app.Activity
import android.view.ViewGroup
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action2
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action3
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action4
import com.elmelin.chat.gp.third.ad.core.AdEventManager
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.CustomData
import com.elmelin.chat.gp.third.remote.model.AdConfig
import t.sdk.api.TpApi
import java.util.HashMap

/**
 * 按广告类型保存回调，并通过 AdDisplayHelper 加载、展示广告
 */
class AdController {

    companion object {
        val helperHolder = AdEventManager(AdControllerFactory)
    }

    /**
     * Starts empty from AdControllerFactory. A type with no entry here is never loaded or shown
     * and is never reported available.
     */
    internal lateinit var states: HashMap<AdType, AdListenerAdapter>


    /**
     * False for any type without an entry in states, and TpApi is then not asked.
     */
    fun isAvailable(type: AdType): Boolean {
        return states[type]?.let {
            AdDisplayHelper.holder.get()
            TpApi.IsAvaiable(it.adType.name)
        } ?: false
    }

    fun showAd(
        activity: Activity,
        type: AdType,
        onAdClose: Action4,
        onAdImpression: Action3,
        onAdCloseDetailed: Action4,
        onAdClick: Action3,
        onReward: Action3,
        vg: ViewGroup? = null
    ) {
        if (states.containsKey(type)) {
            // Each call replaces the stored callbacks, so only the latest caller for a type gets
            // its events.
            states[type]?.let {
                it.onAdImpression = onAdImpression
                it.onReward = onReward
                it.onAdClose = onAdClose
                it.onAdClick = onAdClick
                it.onAdCloseDetailed = onAdCloseDetailed

                val helper = AdDisplayHelper.holder.get()

                helper.show(activity, it.adType, vg)
            }
        }
    }

    /**
     * 广告位不允许展示时直接通过 onAdFail 回调
     */
    fun loadAd(
        context: Activity,
        type: AdType,
        onAdLoad: Action2? = null,
        onAdGroupLoadStart: Action2? = null,
        onAdFail: Action3,
        ref: CustomData? = null
    ) {
        if (states.containsKey(type)) {

            AdManager.holder.get()
            // If the position may not show, onAdFail receives the type name twice plus a fixed
            // reason. Nothing loads, and the stored callbacks stay as before.
            val b = AdConfig.CheckPosCanShow(type.name)
            if (!b) {
                onAdFail.Invoke(type.name, type.name, "Ignore by CheckPos")
                return
            }

            states[type]?.let {

                it.onAdLoad = onAdLoad
                it.onAdFail = onAdFail
                it.onAdGroupLoadStart = onAdGroupLoadStart

                val helper = AdDisplayHelper.holder.get()

                helper.load(context, it.adType, ref)
            }
        }
    }
}
