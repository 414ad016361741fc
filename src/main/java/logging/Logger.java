package logging;

import app.util.LogHelper;

/** Tagged log lines through the app's log helper. */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        LogHelper.log(tag + ": " + msg);
    }
}
