/*
 * Holds font resource ids, six single fonts plus sans_family at 2131296259;
 * ResourcesCompat.getFont or a font attribute in a layout turns them into Typeface objects.
 */
package com.elmelin.chat.gp;

public final class R$font {
    public static final int sans_black = 2131296257;
    public static final int sans_bold = 2131296258;
    public static final int sans_family = 2131296259;
    public static final int sans_light = 2131296260;
    public static final int sans_medium = 2131296261;
    public static final int sans_regular = 2131296262;
    public static final int sans_thin = 2131296263;
}
