/*
 * Handles the chat-limit case in one of two modes. Mode 0 tries to show a rewarded ad tagged
 * "ChatLimit". When none can be shown, it opens a no-ads prompt carrying a mode-1 instance with
 * the same activity, girl info and callback, then asks the ad manager to load ads. Mode 1 opens
 * the chat-limit dialog directly.
 */
package app.chat.ads

import app.ad.launch.ActionDispatcher
import android.app.Activity
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.third.ad.core.AdManager
import ad.action.ActionCallback

class ChatLimitAction private constructor(
    val mode: Int,
    val activity: Activity,
    val girlInfo: GirlInfo,
    val callback: ChatLimitCallback?
) : TpAction.ActionVoid {

    /**
     * Builds mode 1, the direct dialog path. Both public constructors take the same types and
     * differ only in parameter order, and that order is what selects the mode.
     */
    constructor(activity: Activity, girlInfo: GirlInfo, callback: ChatLimitCallback?) : this(
        1,
        activity,
        girlInfo,
        callback
    )

    /**
     * Builds mode 0, the ad-first path.
     */
    constructor(activity: Activity, callback: ChatLimitCallback?, girlInfo: GirlInfo) : this(
        0,
        activity,
        girlInfo,
        callback
    )

    override fun Invoke() {
        val mode0: Int = this.mode
        if (mode0 == 0) {
            val holder = AdManager.holder
            val host = holder.get() as AdManager
            val tryShowAd = host.tryShowRewarded(
                activity,
                "ChatLimit",
                ActionDispatcher(callback, 6),
                ActionCallback(5) as TpAction.Action<String>
            )
            // A false result means no rewarded ad was shown. The action handed to the prompt is
            // mode 1, so invoking it opens the chat-limit dialog rather than retrying the ad.
            if (!tryShowAd) {
                ChatAdUtils.showNoAdsPrompt(
                    activity,
                    "ChatLimit",
                    ChatLimitAction(activity, girlInfo, callback)
                )
                (holder.get() as AdManager).loadAds(activity)
            }
        } else {
            ChatAdUtils.showChatLimitDialog(activity, girlInfo, callback)
        }
    }
}
