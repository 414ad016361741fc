package com.airbnb.lottie.manager;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The app's holder of the girl's text message row (kept in this package by the obfuscator). */
public final class hct0000i000000I_2 implements ViewBinding {
    public final ConstraintLayout hct0000i000000I_3;
    public final AppCompatImageButton hct000i00000iI;
    public final CardView hct000i00000I0;
    public final AppCompatImageView hct000i00000I;
    public final AppCompatTextView hct000i0000i0I;

    public hct0000i000000I_2(ConstraintLayout root, AppCompatImageButton report, CardView avatarCard,
            AppCompatImageView avatar, AppCompatTextView text) {
        this.hct0000i000000I_3 = root;
        this.hct000i00000iI = report;
        this.hct000i00000I0 = avatarCard;
        this.hct000i00000I = avatar;
        this.hct000i0000i0I = text;
    }

    @Override
    public View getRoot() {
        return hct0000i000000I_3;
    }
}
