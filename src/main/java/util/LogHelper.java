package util;

/** The app's log helpers under the name these callers use: see app.util.LogHelper. */
public final class LogHelper extends app.util.LogHelper {
    private LogHelper() {
    }
}
