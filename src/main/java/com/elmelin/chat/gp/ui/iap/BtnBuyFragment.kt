package com.elmelin.chat.gp.ui.iap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.chat.ads.ChatAdUtils
import app.girls.PrefsHolder
import app.purchase.ProPurchaseManager
import launch.SubscriptionLauncher
import app.view.binding.ToolbarBinding
import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.common.msg.MsgAction
import com.elmelin.chat.gp.ui.base.FragmentBase
import com.elmelin.chat.gp.ui.main.DailyRewardActivity

class BtnBuyFragment : FragmentBase<ToolbarBinding>() {
    private val onPayFinish = MsgAction { refreshUI() }
    private val onDailySign = MsgAction {
    }

    private fun refreshUI() {
        // Pro users get INVISIBLE rather than GONE, so the bar keeps its space in the parent
        // layout.
        binding.root.visibility = if (ProPurchaseManager.getInstance().isPro) View.INVISIBLE else View.VISIBLE
        binding.imageButton.visibility = if (ChatAdUtils.isDeviceSafe) View.VISIBLE else View.GONE
        // The sign icon is shown until the flag is set false. A missing key counts as "can sign".
        binding.imageButton.setImageResource(
            if (PrefsHolder["KEY_TODAY_CAN_SIGN", true] as Boolean) R.drawable.ic_sign else R.drawable.ic_signed
        )
    }

    override fun initViews() {
        addListener("MSG_PAY_FINISH", onPayFinish)
        binding.toolbar.setOnClickListener { activity?.let { SubscriptionLauncher.start(it, "btn") } }
        // isDeviceSafe is checked again on click because the button's visibility only changes when
        // refreshUI runs.
        binding.imageButton.setOnClickListener { if (ChatAdUtils.isDeviceSafe) ActivityUtils.startActivity(DailyRewardActivity::class.java) }
        refreshUI()
        addListener("MSG_SIGN", onDailySign)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarBinding {
        val view = inflater.inflate(R.layout.fragment_btn_buy, null, false)
        // id is reassigned before each lookup, so on failure the exception names whichever
        // required view was missing first.
        var id = R.id.btn_sign
        val button = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (button != null) {
            id = R.id.ll_buy
            val layout = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (layout != null) {
                // The layout root must be a ConstraintLayout, otherwise this cast throws.
                return ToolbarBinding(view as ConstraintLayout, button, layout)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
