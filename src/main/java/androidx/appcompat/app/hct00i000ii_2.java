package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * The app's merged view holder (kept in this package by the obfuscator): a root and one child.
 * Kind 22 is the app-open screen (root and its ad container), kind 23 a back/close bar, whose
 * LinearLayout is both root and clickable child.
 */
public final class hct00i000ii_2 implements ViewBinding {
    public final int kind;

    /** The root view. */
    public final View hct000i00000iI;

    /** The child the screen uses: the ad container, the bar itself or a checkbox. */
    public final View hct000i00000I0;

    /** The flag belongs to the merged constructor's shape; no case reads it. */
    public hct00i000ii_2(ViewGroup root, int kind, View child, boolean flag) {
        this.kind = kind;
        this.hct000i00000iI = root;
        this.hct000i00000I0 = child;
    }

    @Override
    public View getRoot() {
        return hct000i00000iI;
    }
}
