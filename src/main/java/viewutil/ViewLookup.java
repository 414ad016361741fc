package viewutil;

import android.view.View;

import androidx.annotation.Nullable;

/** The view-binding lookup under another name, typed by the caller: see ViewFinder. */
public final class ViewLookup {
    private ViewLookup() {
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return (T) ViewFinder.findChildViewById(id, rootView);
    }
}
