package logging;

/** The VAST player's logger under the name these callers use: see VastLogger. */
public final class AppLog extends VastLogger {
    private AppLog() {
    }
}
