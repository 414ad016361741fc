/*
 * Callback actions that update an AdViewHolder row's photo area. The type chosen at construction
 * picks the effect when Invoke runs, and the argument t is ignored.
 */
package chat.adapter

import com.elmelin.chat.gp.R
import android.view.View
import app.view.binding.ListItemBinding
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action

internal class ViewUpdateAction(private val owner: AdViewHolder, private val type: Int) : Action<Any?> {
    override fun Invoke(t: Any?) {
        when (type) {
            0 -> {
                // Loaded: the photo stays, the loading animation goes.
                (owner.binding.hct000i00000I as ListItemBinding).lottieFrame.lottieContainer.visibility = View.GONE
            }
            1 -> {
                // Switches to firstLayout via setProgressVisible(true) and keeps the loading
                // animation visible.
                owner.setProgressVisible(true)
                (owner.binding.hct000i00000I as ListItemBinding).lottieFrame.lottieContainer.visibility = View.VISIBLE
            }
            // Type 2 and all other values both show the download-failed image. Only type 2 hides
            // the animation; any other value leaves it visible.
            2 -> {
                (owner.binding.hct000i00000I as ListItemBinding).firstImage.setImageResource(R.mipmap.game_im_download_failed02)
                (owner.binding.hct000i00000I as ListItemBinding).lottieFrame.lottieContainer.visibility = View.GONE
            }
            else -> {
                (owner.binding.hct000i00000I as ListItemBinding).firstImage.setImageResource(R.mipmap.game_im_download_failed02)
                (owner.binding.hct000i00000I as ListItemBinding).lottieFrame.lottieContainer.visibility = View.VISIBLE
            }
        }

    }
}
