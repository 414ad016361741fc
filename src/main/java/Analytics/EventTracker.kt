package Analytics

/**
 * Base of the app's bus messages (AdItem, AdPlaceholder), and the app's analytics events under
 * this name.
 */
open class EventTracker {
    companion object {
        @JvmStatic
        fun logEvent(name: String, vararg keyValues: Any?) = analytics.EventTracker.track(name, *keyValues)
    }
}
