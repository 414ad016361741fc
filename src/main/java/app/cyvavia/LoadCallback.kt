/*
 * Callback the image loader invokes for a photo card: the instance flagged first only hides the
 * loading animation, while the other also swaps the bottom frame for the overlay.
 */
package app.cyvavia

import android.view.View
import com.elmelin.chat.gp.common.utils.Callback.TpAction

class LoadCallback<T>(private val holder: CyvaViaViewHolder2, private val isFirst: Boolean) :
    TpAction.Action<T> {

    override fun Invoke(msg: T) {
        holder.binding.run {
            if (isFirst) {
                lottieFrame.lottieContainer.visibility = View.GONE
            } else {
                lottieFrame.lottieContainer.visibility = View.GONE
                bottomFrame.visibility = View.GONE
                overlayFrame.visibility = View.VISIBLE
            }
        }
    }
}
