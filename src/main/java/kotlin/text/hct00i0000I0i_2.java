package kotlin.text;

import app.util.LogHelper;

/** The app's own log call merged under this foreign name (R8). */
public final class hct00i0000I0i_2 {
    private hct00i0000I0i_2() {
    }

    /** Logs the message. */
    public static void hct00i000iI0(String msg) {
        LogHelper.log(msg);
    }
}
