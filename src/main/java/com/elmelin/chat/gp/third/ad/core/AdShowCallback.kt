package com.elmelin.chat.gp.third.ad.core

import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action3

/**
 * Marks the ad manager as shown and reports an AD_Show event; kind picks the format: 0 for
 * AppOpen, 1 for InterstitialNative and any other value for Interstitial.
 */
class AdShowCallback(
    val manager: AdManager,
    val source: String,
    val kind: Int
) : Action3<String?, String?, String?> {

    override fun Invoke(arg0: String?, arg1: String?, arg2: String?) {
        // arg1 is the ad unit id and arg2 the report JSON, and a null unit id throws at the !!
        // below.
        val adUnitId = arg1 as String?
        val infoJson = arg2 as String?
        when (kind) {
            0 -> {
                manager.shown = true
                // Reports an event that reportAdEvent names "AD_Show_AppOpen".
                AdEventManager.reportAdEvent(
                    source,
                    "AD_Show",
                    "AppOpen",
                    adUnitId!!,
                    infoJson
                )
            }

            1 -> {
                manager.shown = true
                AdEventManager.reportAdEvent(
                    source,
                    "AD_Show",
                    "InterstitialNative",
                    adUnitId!!,
                    infoJson
                )
            }

            else -> {
                manager.shown = true
                AdEventManager.reportAdEvent(
                    source,
                    "AD_Show",
                    "Interstitial",
                    adUnitId!!,
                    infoJson
                )
            }
        }
    }
}
