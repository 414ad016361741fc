/*
 * Maps each color resource name to an int id. The id is not the color itself, so color_1c1c1c,
 * which holds 2131099790, has to be resolved through Resources or ContextCompat.getColor before it
 * can be drawn.
 */
package com.elmelin.chat.gp;

public final class R$color {
    public static final int bar_transparent = 2131099767;
    public static final int black = 2131099768;
    public static final int color_1c1c1c = 2131099790;
    public static final int color_1c7dea = 2131099791;
    public static final int color_282828 = 2131099792;
    public static final int color_333333 = 2131099793;
    public static final int color_33d0b3 = 2131099794;
    public static final int color_393939 = 2131099795;
    public static final int color_7a7a7a = 2131099796;
    public static final int color_963aed = 2131099797;
    /**
     * The _a30 and _a50 entries are resources with their own ids (2131099798 and 2131099799), next
     * to color_963aed at 2131099797, so each is looked up on its own and none is reached from
     * another by a calculation.
     */
    public static final int color_963aed_a30 = 2131099798;
    public static final int color_963aed_a50 = 2131099799;
    public static final int color_black_a30 = 2131099800;
    public static final int color_black_a50 = 2131099801;
    public static final int color_black_a80 = 2131099802;
    public static final int color_ff4381 = 2131099803;
    public static final int color_ff4381_a30 = 2131099804;
    public static final int color_ff4381_a50 = 2131099805;
    public static final int color_ff6366 = 2131099806;
    public static final int color_white_a10 = 2131099808;
    public static final int gray = 2131099866;
    public static final int main_bg_color = 2131100306;
    public static final int splash_screen_background = 2131100544;
    public static final int white = 2131100568;
}
