package com.ironsource.adapters.ironsource;

import app.util.LogHelper;

/** The app's own string joins and log calls merged under this foreign name (R8). */
public final class hct0000i000000I_2 {
    private hct0000i000000I_2() {
    }

    /** Logs the builder's text followed by the id, with the screen on top. */
    public static void hct00i0000I0(StringBuilder sb, String id) {
        LogHelper.logWithTopActivity(sb.append(id).toString());
    }

    /** The four parts joined. */
    public static String hct000i00000I(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** A builder holding the five parts, for more to be appended. */
    public static StringBuilder hct000i0000iI0(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
