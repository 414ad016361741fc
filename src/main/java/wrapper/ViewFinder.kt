package wrapper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.blankj.utilcode.util.Utils
import com.facebook.imageutils.hct000i00000I_2
import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.NativeLoaderDelegate
import errors.ErrorInfo
import java.lang.ref.WeakReference

/**
 * The app's context helpers: wraps a context in the app's chosen locale, keeps the application
 * and gives the context of the screen on top, and holds the native-library loader of the image
 * pipeline's start-up.
 */
object ViewFinder {
    @JvmStatic
    var app: Application? = null

    /** The fallback native loader once one had to be set, else null. */
    @JvmStatic
    var loaderDelegate: NativeLoaderDelegate? = null

    /** The activity last resumed while it lives (kept by the app's ActivityLifecycleListener). */
    @JvmStatic
    var current: WeakReference<Activity>? = null

    /** The activity on top, else the application. */
    @JvmStatic
    val activityContext: Context
        get() = current?.get() ?: app ?: Utils.getApp()

    /**
     * The context with its configuration set to the app's locale; the same context when that is
     * already its locale.
     */
    @JvmStatic
    fun wrapContext(base: Context): Context {
        val locale = hct000i00000I_2.getAppLocale(base)
        val current = base.resources.configuration
        if (current.locales.get(0) == locale) {
            return base
        }
        val config = Configuration(current)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }

    /** The native code could not be started: native libraries are loaded through the system. */
    @JvmStatic
    fun reportError(errorInfo: ErrorInfo) {
        loaderDelegate = errorInfo
        NativeLoader.initIfUninitialized(errorInfo)
    }
}
