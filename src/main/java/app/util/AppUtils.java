package app.util;

/** The app's log helpers under the name these callers use: see LogHelper. */
public final class AppUtils extends LogHelper {
    private AppUtils() {
    }
}
