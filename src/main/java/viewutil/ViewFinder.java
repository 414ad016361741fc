package viewutil;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * The view-binding lookup every binding and screen uses: the first descendant of root's children
 * with the given id, or null (root itself is not matched, as in generated bindings).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @Nullable
    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    @Nullable
    public static View findChild(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
