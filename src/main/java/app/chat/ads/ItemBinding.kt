package app.chat.ads

import android.app.Dialog
import android.view.View
import paging.SubscriptionActionCallback

/**
 * Click on a button of the pay-success dialog (kind 0 the OK button, 1 the back button): either
 * one closes the dialog, then runs the subscription page's callback, which leaves the page.
 */
class ItemBinding(
    val dialog: Dialog,
    val callback: SubscriptionActionCallback,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        callback.Invoke()
    }
}
