package app.util;

/** The app's log helpers under the name these callers use: see LogHelper. */
public final class AppUtils2 extends LogHelper {
    private AppUtils2() {
    }
}
