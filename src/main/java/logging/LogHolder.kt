/*
 * Fetches the default delegate once, on first use of the object; LogUtil logs through it.
 */
package logging

import com.facebook.common.logging.FLogDefaultLoggingDelegate
import com.facebook.common.logging.LoggingDelegate

/** The image pipeline's logger. */
object LogHolder {
    @JvmStatic
    val logger: LoggingDelegate = FLogDefaultLoggingDelegate.getInstance()
}
