/*
 * Fills a custom dialog layout with a banner image and texts taken from resource ids, then wires
 * its three buttons. SetUpCustom first checks that each listed view id exists. It then loads the
 * image, sets each text and its visibility, and attaches listeners that receive the dialog and its
 * root layout.
 */
package app.chat.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.CardFrameBinding
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.common.utils.DialogUtils.OnCustomListener
import app.core.DismissClickListener
import app.core.ImageLoaderUtils
import views.ViewLookup

class GirlDialogBinder(
    val imageUrl: String,
    val loadImage: Boolean,
    val placeholder: Drawable?,
    val titleResId: Int,
    val subtitleResId: Int,
    val descriptionResId: Int,
    val labelResId: Int,
    val showLabel: Boolean,
    val context: Activity,
    val source: String,
    val actionHandler: TpAction.ActionVoid
) : OnCustomListener {

    override fun SetUpCustom(dialog: Dialog, view: View) {
        // Looks up a required view of the dialog layout, failing on the first one that is missing
        fun requireView(id: Int): View =
            ViewLookup.findChildViewById(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        CardFrameBinding.bind(requireView(R.id.adBar))
        // Views below are required by the layout even where they are not used here
        requireView(R.id.bg) as AppCompatImageView
        requireView(R.id.btnBg) as AppCompatImageView
        val buttonConfirm = requireView(R.id.btn_close) as AppCompatButton
        requireView(R.id.btn_group) as LinearLayout
        val buttonFooter = requireView(R.id.btn_no) as ConstraintLayout
        val contentLayout = requireView(R.id.btn_yes) as ConstraintLayout
        requireView(R.id.cardPhoto) as CardView
        requireView(R.id.imageView18) as AppCompatImageView
        val bannerImage = requireView(R.id.imgTitle) as AppCompatImageView
        requireView(R.id.pageRoot) as ConstraintLayout
        val addText: TextView = requireView(R.id.txtBtnNo) as AppCompatTextView
        val descriptionText: TextView = requireView(R.id.txtBtnYes) as AppCompatTextView
        val subtitleText = requireView(R.id.txtInfo) as AppCompatTextView
        val titleText = requireView(R.id.txtTitle) as AppCompatTextView
        // Casting the root checks that it is a ConstraintLayout. From here on, view is passed to
        // the click listeners as one.
        view as ConstraintLayout

        ImageLoaderUtils.loadImageAuto(
            imageUrl,
            bannerImage,
            null,
            null,
            loadImage,
            placeholder
        )
        titleText.setText(titleResId)
        // The title resource is set without a guard, and the view is hidden only when that string
        // is empty.
        titleText.visibility = if (titleText.text.isNotEmpty()) View.VISIBLE else View.GONE

        // A subtitle id of 0 or less clears the text, so the next line hides the view.
        if (subtitleResId > 0) subtitleText.setText(subtitleResId) else subtitleText.text = ""
        subtitleText.visibility = if (subtitleText.text.isNotEmpty()) View.VISIBLE else View.GONE

        descriptionText.setText(descriptionResId)
        // With showLabel true but labelResId at 0, txtBtnNo keeps whatever text the layout gives
        // it. With showLabel false, the whole btn_no group is hidden.
        if (labelResId > 0 && showLabel) addText.setText(labelResId)
        buttonFooter.visibility = if (showLabel) View.VISIBLE else View.GONE

        // The variable names do not match the ids. The btn_yes group redeems through
        // RedeemClickListener with the source, btn_no runs actionHandler through
        // DialogActionClickListener, and btn_close only dismisses the dialog.
        contentLayout.setOnClickListener(RedeemClickListener(context, source, view, dialog, 0))
        buttonFooter.setOnClickListener(DialogActionClickListener(actionHandler, 0, view, dialog))
        buttonConfirm.setOnClickListener(DismissClickListener(dialog, 0))
    }
}
