/*
 * Click action that shows an ad from AdManager on the stored activity for the stored source id,
 * passing null for both callbacks. Every mode value takes the same path.
 */
package app.chat.ads

import android.app.Activity
import android.view.View
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.third.ad.core.AdManager

class AdShowAction(
    val context: Activity,
    val mode: Int,
    val source: String
) : Action<Any?> {
    override fun Invoke(arg: Any?) {
        val tag = mode

        if (tag == 0) {
            val view = arg as View
            val host = context
            val idSource = source
            // A view tagged "noInt" skips the ad. arg must be a View, or the cast throws.
            if ("noInt" != view.tag) {
                AdManager.instance.showAd(host, idSource, null, null)
            }
        } else {
            val view = arg as View
            val host = context
            val idSource = source
            if ("noInt" != view.tag) {
                AdManager.instance.showAd(host, idSource, null, null)
            }
        }
    }
}
