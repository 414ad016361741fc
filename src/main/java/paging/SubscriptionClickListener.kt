package paging

import ad.action.ActionCallback
import android.view.View
import app.purchase.BillingManager
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.ui.iap.SubscriptionActivity

/**
 * 订阅点击监听器
 */
class SubscriptionClickListener(
    private val activity: SubscriptionActivity,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_CLOSE = 0
    }

    override fun onClick(view: View?) {
        when (action) {
            ACTION_CLOSE -> activity.exitPage(false)
            else -> {
                // Ads are suppressed before the purchase starts; source and selectedProduct must
                // be non-null here, since the non-null assertions throw otherwise.
                AdManager.instance.suppressed = true
                BillingManager.instance.get().purchase(
                    activity,
                    activity.source!!,
                    activity.selectedProduct!!,
                    ActionCallback(11)
                )
            }
        }
    }
}
