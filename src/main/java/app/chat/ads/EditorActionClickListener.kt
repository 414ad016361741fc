/*
 * Lets the keyboard's done action on a text field trigger the same click as the button held in the
 * binding.
 */
package app.chat.ads

import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.hct0i00i0Ii0_2

class EditorActionClickListener(val binding: hct0i00i0Ii0_2) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val binding: hct0i00i0Ii0_2 = this.binding

        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            (binding.hct000i00000I0 as Button).performClick()

            // Returning true consumes the event. Other action IDs return false, so the framework's
            // default handling continues.
            return true
        }
        return false
    }
}
