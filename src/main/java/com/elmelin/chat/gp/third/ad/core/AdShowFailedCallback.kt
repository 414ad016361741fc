/*
 * Reacts to a full-screen ad that failed to show by clearing the manager's showing flag and
 * passing a fixed message to the caller's failure action.
 */
package com.elmelin.chat.gp.third.ad.core

import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action4

class AdShowFailedCallback(val manager: AdManager, val action: Action<in String>?, val index: Int): Action4<String?, String?, String?, String?> {
    override fun Invoke(status: String?, format: String?, code: String?, message: String?) {
        // All branches behave alike whatever the index, and the status, code and message arguments
        // never reach the action.
        when (index) {
            0 -> {
                manager.isAdShowing = false
                action?.Invoke("Show Ad Failed")
            }
            1 -> {
                manager.isAdShowing = false
                action?.Invoke("Show Ad Failed")
            }
            2 -> {
                manager.isAdShowing = false
                action?.Invoke("Show Ad Failed")
            }
            else -> {
                manager.isAdShowing = false
                action?.Invoke("Show Ad Failed")
            }
        }
    }
}
