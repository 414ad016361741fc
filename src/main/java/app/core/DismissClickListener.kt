/*
 * Dismisses the dialog on any click; every type value, whether 0, 1 or any other, takes the same
 * dismiss branch.
 */
package app.core

import android.app.Dialog
import android.view.View

class DismissClickListener(
    val dialog: Dialog,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
