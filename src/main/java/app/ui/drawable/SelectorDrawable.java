/*
 * StateListDrawable subclass that adds nothing and behaves exactly like its parent.
 */
package app.ui.drawable;

import android.graphics.drawable.StateListDrawable;

public final class SelectorDrawable extends StateListDrawable {}
