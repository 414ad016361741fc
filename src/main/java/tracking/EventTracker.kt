package tracking

/** The app's analytics events under the name these callers use. */
typealias EventTracker = analytics.EventTracker
