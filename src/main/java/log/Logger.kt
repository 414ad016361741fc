package log

import app.util.LogHelper

/** Log lines through the app's log helper. */
object Logger {
    @JvmStatic
    fun info(msg: String) = LogHelper.log(msg)
}
