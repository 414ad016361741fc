package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's half-flip listener (kept in this package by the obfuscator): when the page has turned
 * edge-on it is hidden and next runs (it turns the next page in).
 */
public final class FlipOutEndListener extends AnimatorListenerAdapter {
    public final View page;
    public final Function0<Unit> next;

    public FlipOutEndListener(View page, Function0<Unit> next) {
        this.page = page;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        page.setVisibility(View.GONE);
        next.invoke();
    }
}
