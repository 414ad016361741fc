package androidx.work.impl.model;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The app's holder of the user's own chat message row (kept in this package by the obfuscator). */
public final class hct000i0000iI_2 implements ViewBinding {
    public final ConstraintLayout hct0000i000000I_3;
    public final ImageButton hct000i00000iI;
    public final AppCompatImageView hct000i00000I0;
    public final AppCompatTextView hct000i00000I;

    public hct000i0000iI_2(ConstraintLayout root, ImageButton retry, AppCompatImageView error,
            AppCompatTextView text) {
        this.hct0000i000000I_3 = root;
        this.hct000i00000iI = retry;
        this.hct000i00000I0 = error;
        this.hct000i00000I = text;
    }

    @Override
    public View getRoot() {
        return hct0000i000000I_3;
    }
}
