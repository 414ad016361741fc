/*
 * Resizes the selected dot of a DotsIndicator to the indicator's dot size, then calls
 * hct000i00000iI with that position.
 */
package app.dots

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class DotsPageChangeListener(val indicator: DotsIndicator) : PageChangeCallback() {
    init {
        leftPosition = -1
        rightPosition = -1
    }

    override fun onPageSelected(i: Int) {
        val dot = indicator.dots[i]
        val dotWidth = indicator.dotsSize.toInt()
        dot.layoutParams.width = dotWidth
        dot.requestLayout()
        indicator.hct000i00000iI(i)
    }
}
