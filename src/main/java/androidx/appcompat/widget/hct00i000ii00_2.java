package androidx.appcompat.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.view.binding.LottieFrameBinding;

/**
 * The app's girl row holder (kept in this package by the obfuscator): the row, its loading frame,
 * the avatar card, the avatar, the name and the label.
 */
public final class hct00i000ii00_2 implements ViewBinding {
    public final LinearLayout hct000i00000iI;
    public final LottieFrameBinding hct000i00000I0;
    public final CardView hct000i00000I;
    public final AppCompatImageView hct000i0000i0I;
    public final AppCompatTextView hct000i0000iI0;
    public final AppCompatTextView hct000i0000iiI;

    public hct00i000ii00_2(LinearLayout root, LottieFrameBinding loading, CardView card,
            AppCompatImageView avatar, AppCompatTextView name, AppCompatTextView label) {
        this.hct000i00000iI = root;
        this.hct000i00000I0 = loading;
        this.hct000i00000I = card;
        this.hct000i0000i0I = avatar;
        this.hct000i0000iI0 = name;
        this.hct000i0000iiI = label;
    }

    @Override
    public View getRoot() {
        return hct000i00000iI;
    }
}
