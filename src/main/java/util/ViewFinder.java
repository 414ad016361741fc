package util;

import android.view.View;

import androidx.annotation.Nullable;

/** The view-binding lookup under another name: see viewutil.ViewFinder. */
public final class ViewFinder {
    private ViewFinder() {
    }

    @Nullable
    public static View findChild(int id, View rootView) {
        return viewutil.ViewFinder.findChildViewById(id, rootView);
    }
}
