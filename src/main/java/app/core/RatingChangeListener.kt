/*
 * Updates the rate-us dialog as the user changes the star rating. The whole-star value picks the
 * image and texts from the arrays in RateDialogHelper, and five stars hides the hint views.
 */
package app.core

import android.app.Dialog
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.impl.model.DialogRateUsBinding
import kotlin.math.max

class RatingChangeListener(
    val rateUi: DialogRateUsBinding,
    val dialog: Dialog,
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        val isFiveStar = rating >= 5
        // Fractional ratings are truncated and negative ones clamp to 0; for example, 3.5 gives
        // index 3. Values above 5 would pass the array bounds.
        val safeIndex = max(0, rating.toInt())

        (rateUi.imgTitle as AppCompatImageView).setImageResource(RateDialogHelper.rateImages[safeIndex])
        (rateUi.txtTitle as AppCompatTextView).setText(RateDialogHelper.rateTitles[safeIndex])
        (rateUi.txtInfo as AppCompatTextView).setText(RateDialogHelper.rateDescriptions[safeIndex])
        (rateUi.txtBtnYes as AppCompatTextView).setText(RateDialogHelper.rateButtons[safeIndex])

        (rateUi.txtHintFiveStar as AppCompatTextView).visibility = if (isFiveStar) View.GONE else View.VISIBLE
        (rateUi.imgArrow as AppCompatImageView).visibility = if (isFiveStar) View.GONE else View.VISIBLE
        (rateUi.imgHint as AppCompatImageView).visibility = if (isFiveStar) View.GONE else View.VISIBLE

        (rateUi.btnYes as ConstraintLayout).isEnabled = rating > 0
        // At five stars the dialog can no longer be cancelled by back press or an outside touch.
        dialog.setCancelable(!isFiveStar)
    }
}
