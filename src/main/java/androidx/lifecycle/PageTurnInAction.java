package androidx.lifecycle;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's own actions merged under this foreign name (R8): kind picks the case, view is what it
 * captured.
 */
public final class PageTurnInAction implements Function0<Unit> {
    public final View view;
    public final int kind;

    public PageTurnInAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 6: {
                // Turns the page in: it starts edge-on at -90 degrees, is shown, and turns face-on
                // over 150 ms, slowing down.
                view.setRotationY(-90f);
                view.setVisibility(View.VISIBLE);
                ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotationY", -90f, 0f);
                anim.setDuration(150);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.start();
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
