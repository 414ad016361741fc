package app.tracking

import app.analytics.EventTracker

/**
 * Tenjin 延迟任务
 */
class TrackingTask(val tracker: TenjinTracker, val type: Int) : Runnable {

    /**
     * Type 0 is the 10 s timeout and only retries if no callback has set initialized yet. Any
     * other type retries unconditionally.
     */
    override fun run() {
        when (type) {
            0 -> {
                if (!tracker.initialized) {
                    EventTracker.track("TJ_TIMOUT_RETRY", "vol", tracker.retryCount)
                    tracker.init()
                }
            }
            else -> {
                tracker.init()
            }
        }
    }
}
