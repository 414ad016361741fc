package app.chat.ads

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

        CardFrameBinding.bind(requireChild(2131361867))
        requireChild(2131362382) as AppCompatImageView
        requireChild(2131362403) as AppCompatImageView
        val submitButton = requireChild(2131362422) as AppCompatButton
        requireChild(2131362424) as LinearLayout
        val optionLayout = requireChild(2131362426) as ConstraintLayout
        val subscribeLayout = requireChild(2131362429) as ConstraintLayout
        val animView = requireChild(2131362644) as FrameAnimView
        requireChild(2131362835) as ConstraintLayout
        val messageView = requireChild(2131363043) as AppCompatTextView
        val subtitleView = requireChild(2131363044) as AppCompatTextView
        val countView = requireChild(2131363051) as AppCompatTextView
        val titleView = requireChild(2131363063) as AppCompatTextView
        rootView as ConstraintLayout

        animView.setImageResource(2131230899)
        titleView.setText(this.titleRes)
        val titleNotEmpty = titleView.text.isNotEmpty()
        titleView.visibility = if (titleNotEmpty) View.VISIBLE else View.GONE

        if (this.countRes > 0) {
            countView.setText(this.countRes)
        } else {
            countView.text = ""
        }
        val textNotEmpty = countView.text.isNotEmpty()
        countView.visibility = if (textNotEmpty) View.VISIBLE else View.GONE

        subtitleView.setText(this.subtitleRes)
        messageView.setText(this.messageRes)

        val visibility = if (showSubtitle) View.VISIBLE else View.GONE
        optionLayout.visibility = visibility
        subscribeLayout.setOnClickListener(
            RedeemClickListener(
                context, source, rootView, dialog, 1
            )
        )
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
