/*
 * Scrolls the indicator's pager smoothly to the tapped dot's page, unless dots are not clickable
 * or the position is not below the page count, which is zero when there is no pager.
 */
package app.dots

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class DotsClickListener(
    private val indicator: DotsIndicator,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(indicator) {
            if (dotsClickable && position < (pager?.count ?: 0)) {
                pager!!.setCurrentItem(position, true)
            }
        }
    }
}
