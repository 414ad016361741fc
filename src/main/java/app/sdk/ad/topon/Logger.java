package app.sdk.ad.topon;

import app.util.LogHelper;

/**
 * The app's log helpers as the TopOn models call them: i for the detail log, e for the log that
 * names the screen on top; AppUtils2 for the rest (see app.util.LogHelper).
 */
public final class Logger {
    private Logger() {
    }

    public static void i(String msg) {
        LogHelper.logDebug(msg);
    }

    public static void e(String msg) {
        LogHelper.logWithTopActivity(msg);
    }

    public static final class AppUtils2 extends LogHelper {
        private AppUtils2() {
        }
    }
}
