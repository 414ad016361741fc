/*
 * Renders a purchase-and-sign widget whose state is recomputed by refreshUI from the pro flag, the
 * device check and a daily preference. initViews wires the click handlers and message listeners,
 * then runs refreshUI once; later refreshes come through the pay-finish paths. getBinding builds
 * the binding by hand and must succeed before initViews can touch any view.
 */
package com.elmelin.chat.gp.ui.iap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.chat.ads.ChatAdUtils
import app.girls.ActivityMsgAction
import app.girls.PrefsHolder
import app.purchase.ProPurchaseManager
import app.ui.listener.ButtonClickListener
import app.view.binding.ToolbarBinding
import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.third.ad.core.AdActionHandler
import com.elmelin.chat.gp.ui.base.FragmentBase
import com.elmelin.chat.gp.ui.main.DailyRewardActivity

class BtnBuyFragment : FragmentBase<ToolbarBinding>() {
    private val onPayFinish = AdActionHandler(this, 5)
    private val onDailySign = ActivityMsgAction(2)

    private fun refreshUI() {
        // INVISIBLE, not GONE, keeps the widget's space in the layout for pro users.
        binding.root.visibility = if (ProPurchaseManager.getInstance().isPro) View.INVISIBLE else View.VISIBLE
        // The sign button collapses with GONE, matching onDailyRewardClick, which also does
        // nothing unless isDeviceSafe is true.
        binding.imageButton.visibility = if (ChatAdUtils.isDeviceSafe) View.VISIBLE else View.GONE
        // The default true means a missing key shows the unsigned icon; the as Boolean cast throws
        // if the stored value has another type.
        binding.imageButton.setImageResource(
            if (PrefsHolder.instance.consumeDailyValue("KEY_TODAY_CAN_SIGN", true) as Boolean) R.drawable.ic_sign else R.drawable.ic_signed
        )
    }

    /** The pay-finish refresh, for AdActionHandler kind 5. */
    fun onPayFinished() = refreshUI()

    override fun initViews() {
        addListener("MSG_PAY_FINISH", onPayFinish)
        // When the fragment is detached, activity is null and the click is ignored.
        binding.toolbar.setOnClickListener { activity?.let { SubscriptionActivity.launch(it, "btn") } }
        binding.imageButton.setOnClickListener(ButtonClickListener(2))
        refreshUI()
        addListener("MSG_SIGN", onDailySign)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarBinding {
        val view = inflater.inflate(R.layout.widget_iap_btn, null, false)
        // id is reassigned before each lookup so the exception names whichever view was missing,
        // for example btnSign if the first search fails.
        var id = R.id.btnSign
        val button = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (button != null) {
            id = R.id.buyItemGroup
            val layout = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (layout != null) {
                // The cast requires the layout root to be a ConstraintLayout, or it throws
                // ClassCastException.
                return ToolbarBinding(view as ConstraintLayout, button, layout)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmStatic
        fun onPayFinished(fragment: BtnBuyFragment, data: Any?) {
            fragment.refreshUI()
        }

        @JvmStatic
        fun onDailyRewardClick(view: View?) {
            if (ChatAdUtils.isDeviceSafe) ActivityUtils.startActivity(DailyRewardActivity::class.java)
        }

        /** MSG_SIGN needs nothing more here: the sign icon is read again on the next refreshUI. */
        @JvmStatic
        fun handleDailySign(data: Any?) {
        }
    }
}
