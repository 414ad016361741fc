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
public final class GirlItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LottieFrameBinding loading;
    public final CardView avatarCard;
    public final AppCompatImageView avatar;
    public final AppCompatTextView nameText;
    public final AppCompatTextView label;

    public GirlItemBinding(LinearLayout root, LottieFrameBinding loading, CardView card,
            AppCompatImageView avatar, AppCompatTextView name, AppCompatTextView label) {
        this.root = root;
        this.loading = loading;
        this.avatarCard = card;
        this.avatar = avatar;
        this.nameText = name;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
