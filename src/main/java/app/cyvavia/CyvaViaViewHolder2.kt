/*
 * Binds one photo card: it resets the card's frames, then loads the URL held in the label's text
 * into the main image, passing whether that photo is locked and two LoadCallbacks that adjust the
 * card afterwards.
 */
package app.cyvavia

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.elmelin.chat.gp.R
import app.core.ImageLoaderUtils
import app.girls.GirlManager
import app.view.binding.ImageCardBinding

class CyvaViaViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ImageCardBinding
    fun bind(item: CyvaViaLabel) {
        binding.run {
            // Resetting first matters because a recycled holder may still show the overlay set by
            // an earlier bind's callback.
            bottomFrame.visibility = View.VISIBLE
            overlayFrame.visibility = View.GONE
            val url = item.text
            val isLocked = !GirlManager.isPhotoUnlocked(url!!)
            ImageLoaderUtils.loadImageAuto(
                url,
                primaryImage,
                LoadCallback(this@CyvaViaViewHolder2, isFirst = true),
                LoadCallback(this@CyvaViaViewHolder2, isFirst = false),
                isLocked,
                ResourceUtils.getDrawable(R.drawable.pressed_photo)
            )

        }
    }
}
