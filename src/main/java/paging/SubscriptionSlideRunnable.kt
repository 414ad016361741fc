/*
 * Runs one deferred step on the subscription screen chosen by action code: 0 refreshes purchase
 * state, 1 shows the toolbar's hct000i00000iI view, and any other code shows the badge and slides
 * it across the screen, handing a code-0 SubscriptionActionCallback to AnimationEndListener.
 */
package paging

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import app.anim.Point2
import com.elmelin.chat.gp.ui.iap.SubscriptionActivity
import app.view.binding.PagerBinding
import app.anim.AnimationEndListener

/**
 * 订阅滑动Runnable
 */
class SubscriptionSlideRunnable(
    private val activity: SubscriptionActivity,
    private val action: Int
) : Runnable {
    
    companion object {
        private const val ACTION_RELOAD = 0
        private const val ACTION_SHOW_CARD = 1
        private const val VISIBLE = 0
        private const val SLIDE_DURATION = 2500
    }
    
    override fun run() {
        when (action) {
            ACTION_RELOAD -> activity.updatePurchaseState()
            ACTION_SHOW_CARD -> ((activity.binding as PagerBinding).toolbar.hct000i00000iI as LinearLayout).visibility = VISIBLE
            else -> {
                (activity.binding as PagerBinding).badge.visibility = VISIBLE
                // On a 1080-pixel-wide screen the badge moves from x offset -1080 to 1080, 2160
                // pixels in 2.5 seconds, with y fixed at 0.
                val s = Point2(-ScreenUtils.getScreenWidth(), 0)
                val e = Point2(ScreenUtils.getScreenWidth(), 0)
                val anim = buildSlideAnim(s, e, SLIDE_DURATION)
                val listener = AnimationEndListener(
                    SubscriptionActionCallback(activity, 0)
                )
                anim.setAnimationListener(listener)
                (activity.binding as PagerBinding).badge.startAnimation(anim)
            }
        }
    }
    
    private fun buildSlideAnim(s: Point2, e: Point2, duration: Int): TranslateAnimation {
        // ABSOLUTE makes each Point2 value a pixel offset rather than a fraction of the view or
        // parent.
        val anim = TranslateAnimation(
            Animation.ABSOLUTE,
            s.pointX.toFloat(),
            Animation.ABSOLUTE,
            e.pointX.toFloat(),
            Animation.ABSOLUTE,
            s.pointY.toFloat(),
            Animation.ABSOLUTE,
            e.pointY.toFloat()
        )
        anim.interpolator = LinearInterpolator()
        anim.duration = duration.toLong()
        // fillAfter leaves the badge at its end offset after the animation.
        anim.fillAfter = true
        return anim
    }
}
