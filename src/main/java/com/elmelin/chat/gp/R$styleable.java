/*
 * Pairs each custom view's attribute-id array with index constants. obtainStyledAttributes(attrs,
 * GradientStrokeTextView) returns a TypedArray in which index 2,
 * GradientStrokeTextView_startColor, reads the attribute at position 2 of the array, 2130969747,
 * which is R$attr.startColor.
 */
package com.elmelin.chat.gp;

public final class R$styleable {
    /**
     * FrameAnimView holds a single entry, the value of R$attr.isLoop (2130969232), so
     * FrameAnimView_isLoop is 0.
     */
    public static final int[] FrameAnimView = {2130969232};
    public static final int FrameAnimView_isLoop = 0;
    /**
     * Array order and index constants must change together; moving an element without its index
     * would make reads return another attribute.
     */
    public static final int[] GradientStrokeTextView = {2130969065, 2130969179, 2130969747, 2130969768, 2130969769};
    public static final int GradientStrokeTextView_endColor = 0;
    public static final int GradientStrokeTextView_gradientOrientation = 1;
    public static final int GradientStrokeTextView_startColor = 2;
    public static final int GradientStrokeTextView_strokeColor = 3;
    public static final int GradientStrokeTextView_strokeWidth = 4;
}
