package tracker

/** The image pipeline's start-up flag: set by the first start-up, so a second one only warns. */
object EventTracker {
    @JvmStatic
    var initialized = false
}
