/*
 * Gives the int ids of the custom view attributes; the same six values reappear inside the
 * R$styleable arrays, where they are read by index rather than by these ids.
 */
package com.elmelin.chat.gp;

public final class R$attr {
    public static final int endColor = 2130969065;
    public static final int gradientOrientation = 2130969179;
    public static final int isLoop = 2130969232;
    public static final int startColor = 2130969747;
    public static final int strokeColor = 2130969768;
    public static final int strokeWidth = 2130969769;
}
