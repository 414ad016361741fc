package kotlin.text;

import app.util.LogHelper;

/** The app's own log call merged under this foreign name (R8). */
public final class LogForwarder {
    private LogForwarder() {
    }

    /** Logs the message. */
    public static void log(String msg) {
        LogHelper.log(msg);
    }
}
