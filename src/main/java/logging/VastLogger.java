/*
 * Gates each Logcat call on one shared, public static level that any caller may change at runtime,
 * and every method checks allows against its own message level before writing. The constructor is
 * protected so that subclasses such as AppLog can exist.
 */
package logging;

import android.util.Log;

import org.nexage.sourcekit.util.SourceKitLogger;

/** The VAST player's logger: writes to Logcat what its level lets through (none by default). */
public class VastLogger {
    public static SourceKitLogger.LOG_LEVEL level = SourceKitLogger.LOG_LEVEL.none;

    protected VastLogger() {
    }

    private static boolean allows(SourceKitLogger.LOG_LEVEL messageLevel) {
        // none blocks everything, whatever its ordinal. Any other level lets through messages
        // whose enum ordinal is at least its own, so the enum's declaration order sets severity.
        return level != SourceKitLogger.LOG_LEVEL.none && level.ordinal() <= messageLevel.ordinal();
    }

    public static void verbose(String tag, String msg) {
        if (allows(SourceKitLogger.LOG_LEVEL.verbose)) {
            Log.v(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (allows(SourceKitLogger.LOG_LEVEL.debug)) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (allows(SourceKitLogger.LOG_LEVEL.info)) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (allows(SourceKitLogger.LOG_LEVEL.warning)) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (allows(SourceKitLogger.LOG_LEVEL.error)) {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable e) {
        if (allows(SourceKitLogger.LOG_LEVEL.error)) {
            Log.e(tag, msg, e);
        }
    }
}
