/*
 * Handles ad events for an AdState: kind LOADED stamps the load time and marks the state ready
 * unless ads are disabled, and any other kind may open ActivityAppOpen.
 */
package com.elmelin.chat.gp.third.ad.core

import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.common.msg.MsgAction
import com.elmelin.chat.gp.ui.main.ActivityAppOpen

class AdAppOpenAction(val state: AdState, val kind: Int) : MsgAction {

    companion object {
        const val LOADED = 0
    }

    override fun Invoke(v: Any?) {
        when (kind) {
            LOADED -> {
                state.lastLoadTime = System.currentTimeMillis()
                state.isReady = !AdManager.holder.get().adsDisabled
            }

            else -> {
                if (state.isReady && state.isLoading) {
                    val diff = System.currentTimeMillis() - state.lastLoadTime
                    // Integer seconds: a gap of 4999 ms gives 4 and nothing opens, while 5000 ms
                    // gives 5 and the activity starts.
                    if (diff / 1000 >= 5) {
                        ActivityUtils.startActivity(ActivityAppOpen::class.java)
                    }
                }
            }
        }
    }
}
