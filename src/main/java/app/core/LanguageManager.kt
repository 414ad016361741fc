/*
 * Tracks the app language and applies changes to stored preferences, resources and listeners. The
 * locale lives in hct000i00000I_2 and is reached through the companion's appLanguage property, and
 * the instance methods just forward to it. Setting a new language saves it, updates the
 * application and activity configurations when they differ, and then posts MSG_LANG_CHANGE on
 * MessageBus.
 */
package app.core

import android.os.LocaleList
import app.event.MessageBus
import app.locale.LocaleReader
import com.blankj.utilcode.util.Utils
import com.facebook.imageutils.hct000i00000I_2
import wrapper.ViewFinder
import java.util.Locale

class LanguageManager {

    val englishLocale: Locale = Locale("en", "English")
    /**
     * Eight selectable locales; the second Locale argument is the country field, which here holds
     * a display name.
     */
    val supportedLocales: Array<Locale> = arrayOf(
        Locale("de", "Deutsch"),
        Locale("es", "Español"),
        Locale("fr", "Français"),
        Locale("it", "Italiano"),
        englishLocale,
        Locale("ja", "日本語"),
        Locale("pt", "Português"),
        Locale("ru", "Русский"),
    )

    fun getAppLanguage(): Locale = appLanguage

    fun getLocale(): Locale = appLanguage

    fun setAppLanguage(locale: Locale) {
        appLanguage = locale
    }

    companion object {

        /**
         * One shared LanguageManager, which LazyValue creates on the first get.
         */
        @JvmField
        val store = LazyValue(NewInstanceFactory.INSTANCE)

        /** The same holder under the other name callers hold it by. */
        @JvmField
        val instanceFactory = store
        val instance: LanguageManager get() = store.get()

        fun currentLocale(): Locale = appLanguage

        const val langChangeMessage = "MSG_LANG_CHANGE"

        var appLanguage: Locale
            get() {
                val context = ViewFinder.activityContext
                return hct000i00000I_2.getAppLocale(context)
            }
            set(value) {
                // Only the language code is compared, so a change of country alone, such as pt-BR
                // to pt-PT, is ignored and nothing is saved or posted.
                if (appLanguage.language == value.language) {
                    return
                }
                val context = Utils.getApp()

                hct000i00000I_2.appLocale = value
                // Saved in private preferences (mode 0) under key_language and key_country.
                context.getSharedPreferences("language_setting", 0)
                    .edit()
                    .putString("key_language", value.language)
                    .putString("key_country", value.country)
                    .apply()
                // Resources are touched only when the locale in the application configuration
                // differs from the new one.
                if (LocaleReader.getLocale(context.resources.configuration) != value) {
                    LocaleReader.getLocale(context.resources.configuration)
                    val appResources = context.resources
                    val appConfig = appResources.configuration
                    val localeList = LocaleList(value)
                    appConfig.setLocales(localeList)
                    appResources.updateConfiguration(appConfig, appResources.displayMetrics)

                    val activityContext = ViewFinder.activityContext
                    // The activity has its own Resources, so it is updated separately when it is a
                    // different context.
                    if (context != activityContext) {
                        val activityResources = activityContext.resources
                        val activityConfig = activityResources.configuration
                        val localeList1 = LocaleList(value)
                        activityConfig.setLocales(localeList1)

                        activityResources.updateConfiguration(
                            activityConfig,
                            activityResources.displayMetrics,
                        )
                    }
                    LocaleList.setDefault(context.resources.configuration.locales)
                }
                (MessageBus.holder.get() as MessageBus).post(
                    null, langChangeMessage,
                )
            }
    }
}
