/*
 * Click listener whose mode is fixed by the constructor that built it. Mode 0 serves a dialog that
 * holds chat data, and mode 1 serves a content card. Mode 0 shows the loading dialog, closes the
 * dialog and schedules a ReportDoneTask after a random delay. Mode 1 gathers shared views for a
 * transition and shows an ad, and both of the ad's callbacks start the same GirlDetailOpener.
 */
package app.chat.ads

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.hct00i000ii_2
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.view.binding.ContentPanelBinding
import com.applovin.impl.ReportDoneTask
import com.applovin.impl.GirlDetailOpener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.ui.girl.CyvaViaFragment
import app.core.LoadingDialog
import dispatch.ActionCallback
import java.util.Random

class GirlClickListener : View.OnClickListener {
    val mode: Int
    val binding: ViewBinding
    val activity: FragmentActivity
    /**
     * Holds a Dialog in mode 0 and a list of view and name pairs in mode 1. target likewise holds
     * a ChatInfo or a CyvaViaFragment.Type.
     */
    val extra: Any
    val girlInfo: GirlInfo
    val target: Any

    constructor(
        binding: hct00i000ii_2,
        activity: FragmentActivity,
        dialog: Dialog,
        girlInfo: GirlInfo,
        chatInfo: ChatInfo
    ) {
        mode = 0
        this.binding = binding
        this.activity = activity
        extra = dialog
        this.girlInfo = girlInfo
        target = chatInfo
    }

    constructor(
        activity: FragmentActivity,
        girlInfo: GirlInfo,
        target: CyvaViaFragment.Type,
        binding: ContentPanelBinding,
        extra: ArrayList<*>
    ) {
        mode = 1
        this.binding = binding
        this.extra = extra
        this.target = target
        this.activity = activity
        this.girlInfo = girlInfo
    }

    override fun onClick(v: View?) {
        val currentGirl = girlInfo
        val hostActivity = activity
        when (mode) {
            0 -> {
                val info = target as ChatInfo
                // The checkbox state is read at click time and passed into the delayed task.
                val checked = ((binding as hct00i000ii_2).hct000i00000I0 as AppCompatCheckBox).isChecked
                LoadingDialog.show(hostActivity)
                ThreadUtils.runOnUiThreadDelayed(
                    ReportDoneTask(checked, currentGirl, info, 5),
                    (Random(System.nanoTime()).nextInt(2000) % 501 + 1500).toLong()
                )
                (extra as Dialog).dismiss()
            }
            else -> {
                val sharedViews = binding as ContentPanelBinding
                val targetViews = extra as ArrayList<Pair<View, String>>
                val sceneType = target as CyvaViaFragment.Type

                // The card gets the "img_group" transition name before it joins the shared views.
                sharedViews.card.transitionName = "img_group"

                val sharedElements = ArrayList<View>().apply {
                    addAll(targetViews.map { it.first })
                    add(sharedViews.footerLayout)
                    add(sharedViews.contentLayout)
                    add(sharedViews.card)
                    // Only the view of each pair is used, not its name. The outlined text is left
                    // out for the Mini type.
                    if (sceneType != CyvaViaFragment.Type.Mini) add(sharedViews.outlinedText)
                }

                val source = sceneType.name
                val transition = GirlDetailOpener(
                    currentGirl.id,
                    source,
                    sharedElements.toList(),
                    hostActivity
                )
                // The ad id is the type name with a prefix, for example "GirlDetail_Mini". The ad
                // is shown on the current top activity, not on the stored one.
                AdManager.instance.showAd(
                    ActivityUtils.getTopActivity(),
                    "GirlDetail_" + source,
                    ActionCallback(transition),
                    ActionCallback(transition)
                )
            }
        }
    }
}
