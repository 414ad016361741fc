/*
 * Serves as both a no-argument and a one-argument callback; either way it refreshes the activity's
 * native ad and ignores any argument.
 */
package app.dispatch

import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import com.elmelin.chat.gp.ui.base.ActivityBaseWithNativeAd

/** 两种回调形式都会刷新广告。 */
class NativeAdInvoker(private val ad: ActivityBaseWithNativeAd<*>) : ActionVoid, Action<Any?> {
    override fun Invoke() {
        ad.refreshAd()
    }

    override fun Invoke(param: Any?) {
        ad.refreshAd()
    }
}
