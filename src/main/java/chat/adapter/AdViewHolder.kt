/*
 * Holds one chat list row whose root is cast to LinearLayout and whose hct000i00000I member is
 * cast to ListItemBinding wherever the row is touched. bindChatAd shows the loading animation and
 * starts an image load of the message content, passing ViewUpdateAction types 0 and 1 as the two
 * callbacks. Those actions later hide or keep the animation and call setProgressVisible back on
 * this holder. loadReportAd opens a report dialog on the owning adapter's activity.
 */
package chat.adapter

import com.elmelin.chat.gp.R
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ad.action.ActionCallback
import app.girls.GirlManager
import app.view.binding.ListItemBinding
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.load.engine.hct00i0000Ii0_2
import com.google.firebase.remoteconfig.hct0000i000000I_2
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import app.core.ImageLoaderUtils
import utils.showAdDialog

internal class AdViewHolder(
    val owner: ChatAdapter,
    val binding: hct00i0000Ii0_2,
) : RecyclerView.ViewHolder(binding.rootView as LinearLayout) {

    val refreshInterval = 5 * 60000

    /**
     * Opens the mini MREC dialog tagged "ReportContent"; girlInfo and chatInfo are handed to the
     * dialog's binder.
     */
    fun loadReportAd(girlInfo: GirlInfo, chatInfo: ChatInfo) {
        val mActivity = owner.activity
        mActivity.showAdDialog(
            R.layout.dialog_content_report,
            AdType.MREC_Dialog_Mini,
            NativeAdUIType.layout_mrec_mini,
            hct0000i000000I_2(mActivity, 8, girlInfo, chatInfo),
            "ReportContent",
            true,
            ActionCallback(7),
            R.style.sheetWindowAnim
        )

    }

    /**
     * When isFailed is true, firstLayout is shown and secondLayout is hidden. When it is false,
     * the reverse happens, so exactly one of the two layouts is visible after each call.
     */
    fun setProgressVisible(isFailed: Boolean) {
        val itemBinding = binding.hct000i00000I as ListItemBinding
        itemBinding.secondLayout.visibility = if (isFailed) {
            View.GONE
        } else {
            View.VISIBLE
        }
        itemBinding.firstLayout.visibility = if (isFailed) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun bindChatAd(info: ChatInfo) {
        // Resets the row to the non-failed layout first, because a recycled holder can still show
        // firstLayout from an earlier bind.
        setProgressVisible(false)
        val itemBinding = binding.hct000i00000I as ListItemBinding
        itemBinding.lottieFrame.lottieContainer.visibility = View.VISIBLE
        // The blur or lock flag passed here is the inverse of the unlock check, so locked content
        // loads with that flag set to true.
        ImageLoaderUtils.loadImageAuto(
            info.content,
            itemBinding.firstImage,
            ViewUpdateAction(this, 0),
            ViewUpdateAction(this, 1),
            !GirlManager.isPhotoUnlocked(info.content),
            ResourceUtils.getDrawable(R.drawable.normal)
        )
    }
}
