package analytics

/** The app's analytics events under the name these callers use. */
object EventLogger {
    @JvmStatic
    fun logEvent(name: String, vararg keyValues: Any?) = EventTracker.track(name, *keyValues)
}
