package callbacks

import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.google.android.material.sidesheet.hct000i00000iI_2

/** Runs the entry (open the chat) once the ad is done, whether it closed (Invoke()) or failed (Invoke(msg)). */
class EntryCallbackAction(private val entry: hct000i00000iI_2) : TpAction.ActionVoid, TpAction.Action<String> {
    override fun Invoke() {
        entry.Invoke()
    }

    override fun Invoke(msg: String?) {
        entry.Invoke()
    }
}
