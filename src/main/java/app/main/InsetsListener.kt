/*
 * Sets the bottom margin of the root view reached from cardFrame to the bottom system inset, so
 * the content sits above that inset. It then consumes the insets so that no other view applies
 * them again.
 */
package app.main

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.elmelin.chat.gp.ui.main.DailyRewardActivity

internal class InsetsListener(val activity: DailyRewardActivity): View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val i = insets.systemWindowInsetBottom
        (activity.binding.cardFrame.rootView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = i
        return insets.consumeSystemWindowInsets()
    }
}
