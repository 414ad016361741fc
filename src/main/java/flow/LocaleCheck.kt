package flow

import java.util.Locale

/**
 * Locale test of the language screen (kind 2): true for a locale with the same language as
 * [locale], whatever its country.
 */
class LocaleCheck(private val locale: Locale, private val kind: Int) : (Locale) -> Boolean {
    override fun invoke(other: Locale): Boolean = locale.language == other.language
}
