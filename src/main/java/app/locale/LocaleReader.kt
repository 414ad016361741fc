/*
 * Gives callers the primary locale of a Configuration, the head of its locale list.
 */
package app.locale

import android.content.res.Configuration
import java.util.Locale

object LocaleReader {
    /** The configuration's first locale. */
    @JvmStatic
    fun getLocale(configuration: Configuration): Locale = configuration.locales.get(0)
}
