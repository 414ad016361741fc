/*
 * Holds app-wide values; appContext reads Utils.getApp() on each access.
 */
package app.base

import android.content.Context
import com.blankj.utilcode.util.Utils

object AppGlobals {
    /** The application context. */
    @JvmStatic
    val appContext: Context get() = Utils.getApp()
}
