/*
 * Fills in a custom dialog layout and wires its buttons. It first checks that each expected child
 * view exists, then sets the animation, title, count, subtitle and message texts and hides empty
 * title and count views. It attaches listeners that open the subscription screen, run an optional
 * transition action, or dismiss the dialog. The btn_yes and btn_no handlers both tag the root view
 * "noInt" before dismissing. The source string is only passed on to the subscription screen.
 */
package app.chat.ads

import com.elmelin.chat.gp.R
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.DismissClickListener
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.common.utils.DialogUtils
import com.elmelin.chat.gp.ui.widget.FrameAnimView
import app.view.binding.CardFrameBinding
import views.ViewLookup

class CustomDialogBinder(
    val titleRes: Int, val countRes: Int, val subtitleRes: Int, val messageRes: Int,
    val showSubtitle: Boolean, val context: Activity, val source: String, val transition: TpAction.ActionVoid?
) : DialogUtils.OnCustomListener {
    /**
     * Every required child is resolved before any view is changed, so a layout missing one of
     * these IDs throws before the dialog is partly configured.
     */
    override fun SetUpCustom(dialog: Dialog, rootView: View) {
        // Looks up a required child view and fails like a generated view binding when it is missing
        fun requireChild(id: Int): View {
            val child: View? = ViewLookup.findChildViewById(id, rootView)
            if (child == null) {
                val resourceName = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            return child
        }

        CardFrameBinding.bind(requireChild(R.id.adBar))
        requireChild(R.id.bg) as AppCompatImageView
        requireChild(R.id.btnBg) as AppCompatImageView
        val submitButton = requireChild(R.id.btn_close) as AppCompatButton
        requireChild(R.id.btn_group) as LinearLayout
        val optionLayout = requireChild(R.id.btn_no) as ConstraintLayout
        val subscribeLayout = requireChild(R.id.btn_yes) as ConstraintLayout
        val animView = requireChild(R.id.imgTitle) as FrameAnimView
        requireChild(R.id.pageRoot) as ConstraintLayout
        val messageView = requireChild(R.id.txtBtnNo) as AppCompatTextView
        val subtitleView = requireChild(R.id.txtBtnYes) as AppCompatTextView
        val countView = requireChild(R.id.txtInfo) as AppCompatTextView
        val titleView = requireChild(R.id.txtTitle) as AppCompatTextView
        // The cast throws ClassCastException if the root is not a ConstraintLayout. After it,
        // rootView is smart-cast and handed to the click listeners below.
        rootView as ConstraintLayout

        animView.setImageResource(R.drawable.animation_no_vido)
        titleView.setText(this.titleRes)
        // A title resource whose string is empty sets the title to GONE rather than leaving a
        // blank gap.
        val titleNotEmpty = titleView.text.isNotEmpty()
        titleView.visibility = if (titleNotEmpty) View.VISIBLE else View.GONE

        // A countRes of 0 or below means no count: the text is cleared, so the check below hides
        // the view. For example, countRes = 0 gives "" and then GONE.
        if (this.countRes > 0) {
            countView.setText(this.countRes)
        } else {
            countView.text = ""
        }
        val textNotEmpty = countView.text.isNotEmpty()
        countView.visibility = if (textNotEmpty) View.VISIBLE else View.GONE

        subtitleView.setText(this.subtitleRes)
        messageView.setText(this.messageRes)

        // showSubtitle controls only the btn_no layout; the btn_yes layout stays visible either
        // way.
        val visibility = if (showSubtitle) View.VISIBLE else View.GONE
        optionLayout.visibility = visibility
        // btn_yes uses mode 1 of RedeemClickListener. It launches the subscription screen with
        // source, tags the root "noInt" and dismisses the dialog.
        subscribeLayout.setOnClickListener(
            RedeemClickListener(
                context, source, rootView, dialog, 1
            )
        )
        // btn_no runs transition when it is non-null, then tags the root and dismisses. With a
        // null transition it only closes the dialog.
        optionLayout.setOnClickListener(
            DialogActionClickListener(
                transition, 1, rootView, dialog
            )
        )
        submitButton.setOnClickListener(
            DismissClickListener(dialog, 1)
        )
    }
}
