/*
 * Holds style and theme ids of the kind setTheme and dialog constructors accept for the
 * Theme_HoneyChat variants. dialogWindowAnim and sheetWindowAnim are style ids of the kind
 * Window.setWindowAnimations takes.
 */
package com.elmelin.chat.gp;

public final class R$style {
    public static final int MJ_RatingStyle = 2132017491;
    public static final int Theme_HoneyChat = 2132017761;
    public static final int Theme_HoneyChat_Dialog = 2132017762;
    public static final int Theme_HoneyChat_InputMask = 2132017763;
    public static final int Theme_HoneyChat_Transparent = 2132017764;
    public static final int dialogWindowAnim = 2132018390;
    public static final int sheetWindowAnim = 2132018391;
}
