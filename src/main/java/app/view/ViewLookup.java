package app.view;

import android.view.View;

import androidx.annotation.Nullable;

/** The view-binding lookup under another name: see viewutil.ViewFinder. */
public final class ViewLookup {
    private ViewLookup() {
    }

    @Nullable
    public static View findChildViewById(int id, View rootView) {
        return viewutil.ViewFinder.findChildViewById(id, rootView);
    }
}
