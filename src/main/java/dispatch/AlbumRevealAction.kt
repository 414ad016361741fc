/*
 * Loads images for the given index, then flips the activity's recycler view into sight by
 * animating rotationY from -90 to 0 degrees over 150 ms with a decelerating curve.
 */
package dispatch

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import app.view.binding.AlbumViewHolder
import com.elmelin.chat.gp.ui.girl.GirlAlbumActivity

/**
 * 相册翻卡动画
 */
class AlbumRevealAction(
    private val activity: GirlAlbumActivity,
    private val index: Int
) : () -> Unit {
    
    companion object {
        private const val FLIP_DURATION = 150L
        private const val FLIP_START = -90f
        private const val FLIP_END = 0f
        private const val VISIBLE = 0
    }
    
    override fun invoke() {
        activity.loadImages(index)
        
        // The list turned away by switchTab is the view turned back in.
        val imageView = (activity.binding as AlbumViewHolder).recyclerView
        // The start angle is set before the view is made visible, so it appears edge-on rather
        // than flashing at 0 degrees before the first animation frame.
        imageView.rotationY = FLIP_START
        imageView.visibility = VISIBLE
        
        val anim = ObjectAnimator.ofFloat(imageView, "rotationY", FLIP_START, FLIP_END)
        anim.duration = FLIP_DURATION
        anim.interpolator = DecelerateInterpolator()
        anim.start()
    }
}
