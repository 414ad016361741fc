/*
 * Holds the five views of one text message row, so callers reach them as fields instead of looking
 * each one up; getRoot hands back the layout that contains the row.
 */
package com.airbnb.lottie.manager;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The app's holder of the girl's text message row (kept in this package by the obfuscator). */
public final class GirlTextRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageButton reportButton;
    public final CardView avatarCard;
    public final AppCompatImageView avatar;
    public final AppCompatTextView messageText;

    /**
     * Stores each argument as given, without checks, so a null argument stays null in its field.
     */
    public GirlTextRowBinding(ConstraintLayout root, AppCompatImageButton report, CardView avatarCard,
            AppCompatImageView avatar, AppCompatTextView text) {
        this.rootView = root;
        this.reportButton = report;
        this.avatarCard = avatarCard;
        this.avatar = avatar;
        this.messageText = text;
    }

    @Override
    public View getRoot() {
        // Returns the layout passed first to the constructor.
        return rootView;
    }
}
