/*
 * Acts only when a transition on the detail screen ends; the other four callbacks do nothing.
 */
package dispatch

import android.transition.Transition
import com.blankj.utilcode.util.FragmentUtils
import com.elmelin.chat.gp.ui.girl.CyvaViaFragment
import com.elmelin.chat.gp.ui.girl.GirlDetailActivity

/**
 * 详情Transition监听器
 */
class DetailTransitionListener(
    private val activity: GirlDetailActivity
) : Transition.TransitionListener {
    
    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {
        // Unless the activity is in single-view mode, the secondary card fragment replaces the
        // full card fragment; both must be non-null or the !! assertions throw.
        if (!activity.isSingleView) {
            val fullFrag: CyvaViaFragment = activity.fullCardFragment!!
            val secFrag: CyvaViaFragment = activity.secondaryCardFragment!!
            FragmentUtils.replace(fullFrag, secFrag)
        }
    }

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}

    override fun onTransitionStart(transition: Transition) {}
}
