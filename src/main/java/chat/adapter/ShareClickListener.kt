/*
 * Click handler for a chat photo that either opens it full screen or starts the unlock flow. It
 * reads the card and its drawn image from the holder's binding. It requires chatInfo.content to be
 * non-null, since every branch asserts it with !!.
 */
package chat.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.transition.hct00i0000iII_2
import app.chat.ads.ChatAdUtils
import app.girls.GirlManager
import app.view.binding.ListItemBinding
import com.blankj.utilcode.util.ImageUtils
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo
import app.photo.PhotoShowLauncher
import app.core.ImageLoaderUtils

internal class ShareClickListener(
    private val canSend: Boolean,
    private val chatInfo: ChatInfo,
    private val holder: AdViewHolder,
    private val activity: FragmentActivity,
    private val girlInfo: GirlInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When canSend is true, the click is ignored and nothing below runs.
        if (canSend) {
            return
        }
        // Unlocked photos are shown directly; locked ones go through the unlock flow first.
        if (GirlManager.isPhotoUnlocked(chatInfo.content!!)) {
            val binding = (holder.binding.hct000i00000I as ListItemBinding)
            // Names the card that is passed as the shared view. It then saves the image currently
            // drawn in firstImage as a bitmap and hands that, along with the content, to the
            // launcher.
            binding.firstCard.transitionName = "img_group"
            PhotoShowLauncher.start(
                activity, arrayListOf<View>(
                    binding.firstCard
                ), ImageLoaderUtils.saveShareImage(
                    ImageUtils.drawable2Bitmap(binding.firstImage.drawable)
                ), chatInfo.content!!
            );
        } else {
            ChatAdUtils.unlockPhoto(
                activity, girlInfo, chatInfo.content!!, hct00i0000iII_2(
                    23, holder, chatInfo
                )
            )
        }
    }
}
