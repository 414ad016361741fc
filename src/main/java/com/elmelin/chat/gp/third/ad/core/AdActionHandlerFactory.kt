/*
 * Function object that builds a new AdHolder on every call.
 */
package com.elmelin.chat.gp.third.ad.core

object AdActionHandlerFactory : () -> AdHolder {
    override fun invoke(): AdHolder {
        return AdHolder()
    }

}
