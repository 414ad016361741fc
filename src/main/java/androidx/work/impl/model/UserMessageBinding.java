/*
 * View binding for a user chat message row: the constructor takes the root layout and three child
 * views, and getRoot returns that root.
 */
package androidx.work.impl.model;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The app's holder of the user's own chat message row (kept in this package by the obfuscator). */
public final class UserMessageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton retryButton;
    public final AppCompatImageView errorImage;
    public final AppCompatTextView messageText;

    /**
     * Parameter names differ from field names; each argument goes to the field in the same
     * position.
     */
    public UserMessageBinding(ConstraintLayout root, ImageButton retry, AppCompatImageView error,
            AppCompatTextView text) {
        this.root = root;
        this.retryButton = retry;
        this.errorImage = error;
        this.messageText = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
