/*
 * Click handler whose three untyped fields are read according to mode. Modes 0 and 1 treat them as
 * an optional action, a root view and a dialog: the action runs, the root is tagged "noInt" and
 * the dialog closes. Any other mode treats them as a CyvaViaFragment.Type, a GirlInfo and a
 * ContentPanelBinding. It then shows an ad for a Full entry or forwards the click to the binding's
 * icon. Each use is a cast that throws ClassCastException if the fields do not match the mode.
 */
package app.chat.ads

import android.app.Dialog
import android.view.View
import callbacks.EntryCallbackAction
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.sidesheet.hct000i00000iI_2
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.ui.chat.ChatActivity
import com.elmelin.chat.gp.ui.girl.CyvaViaFragment
import app.view.binding.ContentPanelBinding

class DialogActionClickListener(
    val json: Any?,
    val mode: Int,
    val callback: Any,
    val status: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.mode) {
            0 -> {
                // Modes 0 and 1 run identical steps.
                val action = this.json as TpAction.ActionVoid?
                if (action != null) {
                    action.Invoke()
                }
                // The action runs before the root is tagged and the dialog dismissed.
                val rootView = this.callback as View
                rootView.tag = "noInt"
                val dialog = this.status as Dialog
                dialog.dismiss()
                return
            }
            1 -> {
                val action = this.json as TpAction.ActionVoid?
                if (action != null) {
                    action.Invoke()
                }
                val rootView = this.callback as View
                rootView.tag = "noInt"
                val dialog = this.status as Dialog
                dialog.dismiss()
                return
            }
        }

        // Reached only when mode is neither 0 nor 1.
        val hostMode = this.json as CyvaViaFragment.Type
        val girlInfo = this.callback as GirlInfo
        val binding = this.status as ContentPanelBinding
        val type = hostMode.name
        val isFType = hostMode === CyvaViaFragment.Type.Full
        // For a Full type, nothing happens if a ChatActivity is already in the activity stack, so
        // no ad is shown on top of an open chat.
        if (isFType) {
            val isOpened = ActivityUtils.isActivityExistsInStack(ChatActivity::class.java)
            if (isOpened) {
                return
            }

            val girlId = girlInfo.id
            val entry = hct000i00000iI_2(type, girlId)
            val manager = AdManager.holder.get()
            val topActivity = ActivityUtils.getTopActivity()
            // The tag includes the enum name, so Type.Full gives "Chat_Full". Both callback slots
            // get separate EntryCallbackAction wrappers around the same entry object.
            val tag = "Chat_$type"
            val limit = EntryCallbackAction(entry)
            val generator = EntryCallbackAction(entry)
            manager.showAd(topActivity, tag, limit, generator)
        } else {
            // Any type other than Full delegates to the icon's own click handler through
            // performClick.
            val iconView: View = binding.icon
            iconView.performClick()
        }
    }
}
