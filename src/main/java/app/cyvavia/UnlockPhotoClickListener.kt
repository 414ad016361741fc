/*
 * Handles a tap on a photo card in one of two ways, depending on the flag given at construction.
 * When the flag is true, it names two views for a shared-element transition, saves the displayed
 * image to a file and opens the photo viewer with that path. Otherwise it shows a yes/no dialog
 * with an ad slot, whose binder carries the photo's text, its current drawable and a
 * PhotoUnlockAction. In that second path the activity must be a GirlAlbumActivity, since it is
 * cast to reach girlInfo and payFinishReceiver.
 */
package app.cyvavia

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import com.elmelin.chat.gp.ui.main.PhotoShowActivity
import com.elmelin.chat.gp.ui.girl.GirlAlbumActivity
import androidx.fragment.app.FragmentActivity
import androidx.transition.hct00i0000iII_2
import com.applovin.impl.sdk.PhotoUnlockAction
import app.core.AdDialogLauncher
import app.core.ImageLoaderUtils
import app.chat.ads.AdShowAction
import app.chat.ads.ChatAdUtils
import app.chat.ads.GirlDialogBinder
import app.photo.PhotoShowLauncher

class UnlockPhotoClickListener(
    private val isLocked: Boolean,
    private val holder: CyvaViaViewHolder2,
    private val activity: Activity,
    private val item: CyvaViaLabel
) : View.OnClickListener {
    override fun onClick(view: View) {
        goToPhoto(isLocked, item, holder, activity)
    }

    private fun goToPhoto(
        locked: Boolean,
        item: CyvaViaLabel,
        holder: CyvaViaViewHolder2,
        activity: Activity
    ) {
        val binding = holder.binding
        if (locked) {

            val s = "img_group"
            // Shared-element transitions pair views by transition name, so these names must match
            // the ones used by the screen being opened.
            binding.cardView.transitionName = s
            val s2 = "btn"
            binding.contentLayout.transitionName = s2
            val sharedElements: ArrayList<View> =
                arrayListOf(binding.cardView, binding.contentLayout)
            // The image comes from what the card currently displays; it is converted to a bitmap
            // and saved, and the viewer receives the resulting path.
            val bitmap = ImageUtils.drawable2Bitmap(binding.primaryImage.drawable)
            val imagePath = ImageLoaderUtils.saveShareImage(bitmap)
            val index = PhotoShowActivity.START_INDEX
            PhotoShowLauncher.start(
                activity,
                sharedElements,
                imagePath,
                item.text!!
            )
            return
        }
        val config = ChatAdUtils.defaultAiConfig
        val drawable = binding.primaryImage.drawable
        AdDialogLauncher.show(
            activity,
            R.layout.dialog_yes_no,
            AdType.MREC_Dialog_Mini,
            NativeAdUIType.layout_mrec_mini,
            GirlDialogBinder(
                item.text!!,
                !locked,
                drawable,
                R.string.dialog_unlock_photo_title,
                R.string.dialog_unlock_photo_info,
                R.string.dialog_chat_limit_btn_yes,
                R.string.dialog_unlock_photo_btn_yes,
                true,
                activity,
                "unlockPhoto",
                // The footer runs the rewarded unlock; once it is earned the album's list is
                // refreshed (the photo then shows unlocked).
                PhotoUnlockAction(
                    activity as FragmentActivity,
                    (activity as GirlAlbumActivity).girlInfo,
                    item.text!!,
                    hct00i0000iII_2(28, activity.payFinishReceiver, null)
                )
            ),
            "unlockPhoto",
            true,
            AdShowAction(activity, 0, "unlockPhoto"),
            R.style.Theme_HoneyChat_Transparent
        )
    }
}
