/*
 * Adapts the subscription activity to two callback shapes, with and without an argument, picking
 * the activity call from the action code fixed at construction.
 */
package paging

import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.ui.iap.SubscriptionActivity

/**
 * 订阅操作回调
 */
class SubscriptionActionCallback(
    private val activity: SubscriptionActivity,
    private val action: Int
) : TpAction.ActionVoid, TpAction.Action<Any?> {
    
    companion object {
        private const val OP_SCHEDULE_CLOSE = 0
        private const val OP_INVOKE_CARD_PHASE = 1
        private const val OP_REFRESH_AFTER_PURCHASE = 2
    }
    
    /**
     * The argument is ignored; code 1 refreshes purchase state and other codes exit the page.
     */
    override fun Invoke(obj: Any?) {
        when (action) {
            OP_INVOKE_CARD_PHASE -> activity.updatePurchaseState()
            else -> activity.exitPage(true)
        }
    }

    /**
     * Code 0 schedules the close button, code 2 only flags a later refresh, and other codes,
     * including 1, exit the page.
     */
    override fun Invoke() {
        when (action) {
            OP_SCHEDULE_CLOSE -> activity.scheduleCloseButton()
            OP_REFRESH_AFTER_PURCHASE -> activity.pendingPurchaseRefresh = true
            else -> activity.exitPage(true)
        }
    }
}
