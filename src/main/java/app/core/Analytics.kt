package app.core

/** The app's analytics events under the name these callers use. */
object Analytics {
    @JvmStatic
    fun logEvent(name: String, vararg keyValues: Any?) = analytics.EventTracker.track(name, *keyValues)
}
