/*
 * Supplies new AdState instances through the shared FACTORY, each one starting with isLoading set
 * to true.
 */
package com.elmelin.chat.gp.third.ad.core

class AdManagerFactory2 : Function0<AdState> {
    companion object {
        @JvmField
        val FACTORY = AdManagerFactory2()
    }

    override fun invoke(): AdState {
        return AdState().also {
            it.isLoading = true
        }
    }
}
