/*
 * Reapplies the app's chosen language after a system configuration change, rewriting the
 * application resources only when the new configuration's first locale differs from it.
 */
package lifecycle

import android.content.ComponentCallbacks
import android.content.res.Configuration
import app.core.LanguageManager
import com.blankj.utilcode.util.Utils

/** Keeps the app's chosen language when the system configuration changes. */
class ComponentCallbacksListener : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        val locale = LanguageManager.appLanguage
        if (newConfig.locales.get(0) != locale) {
            val resources = Utils.getApp().resources
            // Works on a copy of newConfig, so the system's own object stays unchanged while the
            // locale is set.
            val config = Configuration(newConfig)
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    override fun onLowMemory() {
    }
}
