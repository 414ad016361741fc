package androidx.work.impl.background.systemjob;

import android.view.WindowManager;

/** The app's own API-28 call outlined under this foreign name (R8). */
public final class DisplayCutoutApi28 {
    private DisplayCutoutApi28() {
    }

    /** The window may lay out into the display cutout on the short edges. */
    public static void layoutInShortEdgeCutout(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
