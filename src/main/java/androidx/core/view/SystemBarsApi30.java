package androidx.core.view;

import android.view.WindowInsetsController;

/** The app's own API-30 call outlined under this foreign name (R8). */
public final class SystemBarsApi30 {
    private SystemBarsApi30() {
    }

    /** Hidden system bars come back for a while on a swipe from the edge. */
    public static void showTransientBarsBySwipe(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
