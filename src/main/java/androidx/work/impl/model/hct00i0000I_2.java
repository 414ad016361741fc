package androidx.work.impl.model;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The app's rate dialog holder (dialog_rate_us; kept in this package by the obfuscator). */
public final class hct00i0000I_2 implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnNo;
    /** btn_yes, enabled once a star is picked. */
    public final ConstraintLayout hct000i00000iI;
    /** img_arrow and img_hint, hidden on five stars. */
    public final AppCompatImageView hct000i00000I0;
    public final AppCompatImageView hct000i00000I;
    /** imgTitle, the face for the rating. */
    public final AppCompatImageView hct000i0000i0I;
    public final RatingBar ratingBar;
    /** txtBtnYes, txtHintFiveStar, txtInfo and txtTitle. */
    public final AppCompatTextView hct000i0000iI0;
    public final AppCompatTextView hct000i0000iI;
    public final AppCompatTextView hct00i0000iII;
    public final AppCompatTextView hct00i0000I00;

    public hct00i0000I_2(ConstraintLayout root, AppCompatButton btnNo, ConstraintLayout btnYes,
            AppCompatImageView imgArrow, AppCompatImageView imgHint, AppCompatImageView imgTitle,
            RatingBar ratingBar, AppCompatTextView txtBtnYes, AppCompatTextView txtHintFiveStar,
            AppCompatTextView txtInfo, AppCompatTextView txtTitle) {
        this.root = root;
        this.btnNo = btnNo;
        this.hct000i00000iI = btnYes;
        this.hct000i00000I0 = imgArrow;
        this.hct000i00000I = imgHint;
        this.hct000i0000i0I = imgTitle;
        this.ratingBar = ratingBar;
        this.hct000i0000iI0 = txtBtnYes;
        this.hct000i0000iI = txtHintFiveStar;
        this.hct00i0000iII = txtInfo;
        this.hct00i0000I00 = txtTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
