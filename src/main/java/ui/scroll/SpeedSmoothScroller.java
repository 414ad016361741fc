/*
 * LinearSmoothScroller with a fixed speed: each pixel takes 100 ms divided by the screen density,
 * for example 0.25 ms per pixel at 400 dpi.
 */
package ui.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SpeedSmoothScroller extends LinearSmoothScroller {
    public SpeedSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The result is milliseconds per pixel, so one inch of travel takes about 100 ms at any
        // density.
        return 100f / displayMetrics.densityDpi;
    }
}
