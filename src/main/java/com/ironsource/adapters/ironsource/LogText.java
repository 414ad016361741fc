package com.ironsource.adapters.ironsource;

import app.util.LogHelper;

/** The app's own string joins and log calls merged under this foreign name (R8). */
public final class LogText {
    private LogText() {
    }

    /** Logs the builder's text followed by the id, with the screen on top. */
    public static void logWithId(StringBuilder sb, String id) {
        LogHelper.logWithTopActivity(sb.append(id).toString());
    }

    /** The four parts joined. */
    public static String join(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** A builder holding the five parts, for more to be appended. */
    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
