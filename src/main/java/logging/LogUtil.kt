package logging

object LogUtil {
    /** Logs msg at the given priority through the image pipeline's logger. */
    @JvmStatic
    fun log(priority: Int, tag: String, msg: String) {
        LogHolder.logger.log(priority, tag, msg)
    }
}
