/*
 * Creates the ProPurchaseManager and subscribes a PayFinishReceiver of kind 4, built on that
 * manager, to APP_RESUME events.
 */
package app.purchase

import app.events.EventBus
import com.elmelin.chat.gp.third.ad.core.PayFinishReceiver

object IapManagerFactory : () -> ProPurchaseManager {
    override fun invoke(): ProPurchaseManager = ProPurchaseManager().also { m ->
        EventBus.instance.get().subscribe("APP_RESUME", PayFinishReceiver(m, 4))
    }
}
