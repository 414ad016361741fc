/*
 * Forwards an ad show, click or reward event to AdConfigHolder.reportAdEvent with a fixed event
 * name and format label picked by index, passing adType and adFormat along.
 */
package com.elmelin.chat.gp.third.ad.core

import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action3

// index selects which ad event is reported
class AdEventCallback(val source: String, val index: Int) : Action3<String?, String?, String?> {
    override fun Invoke(src: String?, adType: String?, adFormat: String?) {
        // Indexes 0 to 5 map to fixed pairs and any other value reports AD_Reward for Reward;
        // adType must be non-null.
        when (index) {
            0 -> AdConfigHolder.reportAdEvent(source, "AD_Click", "AppOpen", adType!!, adFormat)
            1 -> AdConfigHolder.reportAdEvent(source, "AD_Show", "MREC", adType!!, adFormat)
            2 -> AdConfigHolder.reportAdEvent(source, "AD_Click", "InterstitialNative", adType!!, adFormat)
            3 -> AdConfigHolder.reportAdEvent(source, "AD_Click", "Interstitial", adType!!, adFormat)
            4 -> AdConfigHolder.reportAdEvent(source, "AD_Show", "Reward", adType!!, adFormat)
            5 -> AdConfigHolder.reportAdEvent(source, "AD_Click", "Reward", adType!!, adFormat)
            else -> AdConfigHolder.reportAdEvent(source, "AD_Reward", "Reward", adType!!, adFormat)
        }
    }
}
