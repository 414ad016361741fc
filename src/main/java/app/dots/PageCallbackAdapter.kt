package app.dots

import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

/**
 * Registered on a ViewPager2 for the dots indicator: forwards each scroll step to the helper.
 */
class PageCallbackAdapter(@JvmField val listener: OnPageChangeListenerHelper) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        listener.onPageScrolled(position, positionOffset)
    }
}
