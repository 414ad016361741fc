package app.analytics

/** The app's analytics events, with the key/value pairs given as one array. */
object Analytics {
    @JvmStatic
    fun track(name: String, keyValues: Array<Any?>) = analytics.EventTracker.track(name, *keyValues)
}
