package androidx.work.impl.model;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The app's rate dialog holder (dialog_rate_us; kept in this package by the obfuscator). */
public final class DialogRateUsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnNo;
    /** btn_yes, enabled once a star is picked. */
    public final ConstraintLayout btnYes;
    /** img_arrow and img_hint, hidden on five stars. */
    public final AppCompatImageView imgArrow;
    public final AppCompatImageView imgHint;
    /** imgTitle, the face for the rating. */
    public final AppCompatImageView imgTitle;
    public final RatingBar ratingBar;
    /** txtBtnYes, txtHintFiveStar, txtInfo and txtTitle. */
    public final AppCompatTextView txtBtnYes;
    public final AppCompatTextView txtHintFiveStar;
    public final AppCompatTextView txtInfo;
    public final AppCompatTextView txtTitle;

    public DialogRateUsBinding(ConstraintLayout root, AppCompatButton btnNo, ConstraintLayout btnYes,
            AppCompatImageView imgArrow, AppCompatImageView imgHint, AppCompatImageView imgTitle,
            RatingBar ratingBar, AppCompatTextView txtBtnYes, AppCompatTextView txtHintFiveStar,
            AppCompatTextView txtInfo, AppCompatTextView txtTitle) {
        this.root = root;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.imgArrow = imgArrow;
        this.imgHint = imgHint;
        this.imgTitle = imgTitle;
        this.ratingBar = ratingBar;
        this.txtBtnYes = txtBtnYes;
        this.txtHintFiveStar = txtHintFiveStar;
        this.txtInfo = txtInfo;
        this.txtTitle = txtTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
