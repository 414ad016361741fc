/*
 * Handles the close of a full-screen ad: clears the manager's showing flag, hands control back
 * through onAdClosed, which runs the caller's callback and then preloads more ads, and reports an
 * AD_Close event.
 */
package com.elmelin.chat.gp.third.ad.core

import android.app.Activity
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action4
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid

// index selects which ad format was closed
class AdCloseCallback(val manager: AdManager, val context: Activity, val callback: ActionVoid?, val source: String, val index: Int) : Action4<String?, String?, String?, Boolean?> {
    override fun Invoke(status: String?, format: String?, aid: String?, isTimeout: Boolean?) {
        // Every branch runs the same steps and differs only in the format label: 0 AppOpen, 1
        // InterstitialNative, 2 Interstitial, any other value Reward; format must be non-null or
        // the report throws after the callback has already run.
        when (index) {
            0 -> {
                manager.isAdShowing = false
                manager.onAdClosed(context, callback)
                AdConfigHolder.reportAdEvent(source, "AD_Close", "AppOpen", format!!, aid)
            }
            1 -> {
                manager.isAdShowing = false
                manager.onAdClosed(context, callback)
                AdConfigHolder.reportAdEvent(source, "AD_Close", "InterstitialNative", format!!, aid)
            }
            2 -> {
                manager.isAdShowing = false
                manager.onAdClosed(context, callback)
                AdConfigHolder.reportAdEvent(source, "AD_Close", "Interstitial", format!!, aid)
            }
            else -> {
                manager.isAdShowing = false
                manager.onAdClosed(context, callback)
                AdConfigHolder.reportAdEvent(source, "AD_Close", "Reward", format!!, aid)
            }
        }
    }
}
