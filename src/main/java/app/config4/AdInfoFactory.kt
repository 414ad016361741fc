package app.config4

/** State shared by the remote config fetch callbacks. */
object AdInfoFactory {
    /** The start callback has had its one answer; later failures only reach the listener. */
    var reported = false
}
