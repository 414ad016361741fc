/*
 * Supplies a fresh AdManager that starts with an empty pending-request list and -1 as its last
 * request id.
 */
package com.elmelin.chat.gp.third.ad.core

object AdManagerFactory : () -> AdManager {

    override fun invoke(): AdManager {

        return AdManager().apply {
            pendingRequests = mutableListOf()
            lastRequestId = -1L

        }
    }
}
