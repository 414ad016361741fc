package app.core

import android.app.Dialog
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.impl.model.hct00i0000I_2
import kotlin.math.max

class RatingChangeListener(
    val rateUi: hct00i0000I_2,
    val dialog: Dialog,
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // At five stars three views are hidden and the dialog can no longer be cancelled.
        val isFiveStar = rating >= 5
        // The rating is truncated, then clamped at 0. For example, 3.5 stars gives index 3.
        // Indexes 0–5 match the six entries of each RateDialogHelper table.
        val safeIndex = max(0, rating.toInt())

        (rateUi.hct000i0000i0I as AppCompatImageView).setImageResource(RateDialogHelper.rateImages[safeIndex])
        (rateUi.hct00i0000I00 as AppCompatTextView).setText(RateDialogHelper.rateTitles[safeIndex])
        (rateUi.hct00i0000iII as AppCompatTextView).setText(RateDialogHelper.rateDescriptions[safeIndex])
        (rateUi.hct000i0000iI0 as AppCompatTextView).setText(RateDialogHelper.rateButtons[safeIndex])

        (rateUi.hct000i0000iI as AppCompatTextView).visibility = if (isFiveStar) View.GONE else View.VISIBLE
        (rateUi.hct000i00000I0 as AppCompatImageView).visibility = if (isFiveStar) View.GONE else View.VISIBLE
        (rateUi.hct000i00000I as AppCompatImageView).visibility = if (isFiveStar) View.GONE else View.VISIBLE

        (rateUi.hct000i00000iI as ConstraintLayout).isEnabled = rating > 0
        // Cancelling is allowed again as soon as the rating drops below five.
        dialog.setCancelable(!isFiveStar)
    }
}
