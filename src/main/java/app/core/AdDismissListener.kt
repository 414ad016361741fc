/*
 * Handles the end of an ad dialog: it runs the caller's action and removes the dialog from
 * AdDialogLauncher.dialogs. Only once that list is empty does it post a Close AdItem (when a
 * container was given) and then an AdPlaceholder on the EventBus, each keyed by its class's simple
 * name.
 */
package app.core

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.widget.FrameLayout
import android.view.View
import app.ad.AdItem
import app.ad.AdPlaceholder
import app.event.EventBus
import com.elmelin.chat.gp.common.msg.impl.MsgAD
import com.elmelin.chat.gp.common.msg.impl.MsgAppState
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType

class AdDismissListener(val onDismissAction: TpAction.Action<Any?>?, val view: View?, val dialog: Dialog?, val container: FrameLayout?, val context: Activity, val adType: AdType, val uiType: NativeAdUIType?, val source: String): DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        // The action runs before any bookkeeping, with the ad view, possibly null, as its
        // argument.
        onDismissAction?.Invoke(view)

        AdDialogLauncher.dialogs.remove(dialog)
        // Several ad dialogs can be open at once, and the close and placeholder messages wait for
        // the last one, so dismissing one of two open dialogs posts nothing.
        if (AdDialogLauncher.dialogs.isEmpty()) {
            if (container != null) {
                val msgAction = MsgAD.Action.Close
                val msg1 = AdItem()
                msg1.msgAction = msgAction
                msg1.adType = adType
                msg1.nativeAdUiType = uiType
                msg1.activity = context
                msg1.text = source
                msg1.container = container
                msg1.tpAction = null
                EventBus.instance.get().post(msg1, AdItem::class.java.simpleName)
            }

            val msg2 = AdPlaceholder()
            val state = MsgAppState.State.PAUSE
            EventBus.instance.get().post(msg2, AdPlaceholder::class.java.simpleName)
        }
    }
}
