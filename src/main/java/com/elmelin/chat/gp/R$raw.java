/*
 * Names four raw resources, whose bytes Resources.openRawResource returns unchanged as an
 * InputStream that the caller must close.
 */
package com.elmelin.chat.gp;

public final class R$raw {
    public static final int ad_config = 2131886080;
    public static final int g_v_p1 = 2131886085;
    public static final int key = 2131886086;
    public static final int product = 2131886088;
}
