package app.dots;

import android.graphics.drawable.GradientDrawable;

/**
 * dots指示器的圆点样式
 */
public final class DotDrawable extends GradientDrawable {
}
