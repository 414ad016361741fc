/*
 * Handles clicks on the language selection screen. Mode 0 just closes it. Mode 1 applies the
 * Locale stored as the tag of the checked item's root view, then closes. Any other mode makes the
 * items behave as a single-choice group.
 */
package app.ui.callbacks

import android.view.View
import app.core.LanguageManager
import com.elmelin.chat.gp.ui.setting.ActivitySelectLanguage
import java.util.Locale

class LanguageClickListener(
    private val activity: ActivitySelectLanguage,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0   -> activity.finish()

            1 -> {
                val target = activity.languageItems
                    .firstOrNull { it.checkBox.isChecked }

                val locale = target?.rootView?.tag as Locale
                LanguageManager.instance.setAppLanguage(locale)
                activity.finish()
            }

            else -> {
                // Only the clicked item stays checked
                activity.languageItems.forEach { it.checkBox.isChecked = (it.checkBox == view) }
            }
        }
    }
}
