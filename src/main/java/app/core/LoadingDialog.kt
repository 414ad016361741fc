package app.core

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import com.elmelin.chat.gp.common.utils.DialogUtils
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import com.elmelin.chat.gp.third.remote.model.AdConfig

/**
 * The app's dialogs: the loading spinner, the yes/no confirm dialog and the dialogs that carry a
 * native ad (in their adBar) of an AdType, drawn with the NativeAdUIType's layout.
 */
object LoadingDialog {
    /** Open ad dialogs; the last one closed posts the ad Close message (AdDismissListener). */
    @JvmField
    val dialogs = ArrayList<Dialog>()

    private var loading: Dialog? = null

    /** The loading spinner over the activity, until dismiss/hide. */
    @JvmStatic
    fun show(activity: Activity) {
        if (loading?.isShowing == true || activity.isFinishing) {
            return
        }
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.loading_gray_anim)
        dialog.setCancelable(false)
        dialog.show()
        loading = dialog
    }

    /** Closes the loading spinner. */
    @JvmStatic
    fun dismiss() {
        loading?.dismiss()
        loading = null
    }

    /** Closes the loading spinner and every open ad dialog. */
    @JvmStatic
    fun hide() {
        dismiss()
        for (dialog in ArrayList(dialogs)) {
            dialog.dismiss()
        }
    }

    /**
     * The confirm dialog (dialog_yes_no, or dialog_yes for DialogType.Yes): yes and no run their
     * action after closing it; onDismiss gets the dialog's view whichever way it closes.
     */
    @JvmStatic
    fun show(
        activity: Activity, title: String?, content: String?, yesText: String?, yesAction: ActionVoid?,
        noText: String?, noAction: ActionVoid?, type: DialogUtils.DialogType, tag: String, onDismiss: Action<Any?>?
    ): Dialog {
        val layout = if (type == DialogUtils.DialogType.Yes) R.layout.dialog_yes else R.layout.dialog_yes_no
        val dialog = Dialog(activity, R.style.Theme_HoneyChat_Dialog)
        val view = LayoutInflater.from(activity).inflate(layout, null)
        dialog.setContentView(view)
        view.findViewById<TextView>(R.id.txtTitle)?.text = title
        view.findViewById<TextView>(R.id.txtInfo)?.text = content
        view.findViewById<TextView>(R.id.txtBtnYes)?.text = yesText
        view.findViewById<TextView>(R.id.txtBtnNo)?.text = noText
        view.findViewById<View>(R.id.btn_yes)?.setOnClickListener {
            dialog.dismiss()
            yesAction?.Invoke()
        }
        view.findViewById<View>(R.id.btn_no)?.setOnClickListener {
            dialog.dismiss()
            noAction?.Invoke()
        }
        view.findViewById<View>(R.id.btn_close)?.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { onDismiss?.Invoke(view) }
        dialog.show()
        return dialog
    }

    /**
     * A dialog of the given layout (set up by listener) with the native ad of adType in its adBar:
     * shown at once when ready, else once loaded. from runs with the view when it closes.
     */
    @JvmStatic
    fun show(
        parent: Activity, themeId: Int, adType: AdType, uiType: NativeAdUIType?, listener: DialogUtils.OnCustomListener?,
        tag: String, canCancel: Boolean, from: Action<Any?>?, styleRes: Int
    ): Dialog = showDialog(parent, themeId, adType, uiType, listener, tag, canCancel, from, styleRes, true)

    /**
     * The same ad dialog; with isCheckAdFrequency the ad is only asked for where its position may
     * show (AdConfig).
     */
    @JvmStatic
    fun showAdDialog(
        activity: Activity, layoutResId: Int, adType: AdType, nativeAdUIType: NativeAdUIType?, tpAction: DialogUtils.OnCustomListener?,
        placement: String, isCheckAdFrequency: Boolean, state: Action<Any?>?, themeResId: Int
    ): Dialog = showDialog(activity, layoutResId, adType, nativeAdUIType, tpAction, placement, true, state, themeResId,
        !isCheckAdFrequency || AdConfig.CheckPosCanShow(adType.name))

    private fun showDialog(
        parent: Activity, layout: Int, adType: AdType, uiType: NativeAdUIType?, listener: DialogUtils.OnCustomListener?,
        tag: String, canCancel: Boolean, onDismiss: Action<Any?>?, styleRes: Int, withAd: Boolean
    ): Dialog {
        val dialog = Dialog(parent, styleRes)
        val view = LayoutInflater.from(parent).inflate(layout, null)
        dialog.setContentView(view)
        dialog.setCancelable(canCancel)
        listener?.SetUpCustom(dialog, view)
        val container = view.findViewById<View>(R.id.adBar) as? FrameLayout
        dialogs.add(dialog)
        dialog.setOnDismissListener(AdDismissListener(onDismiss, view, dialog, container, parent, adType, uiType, tag))
        dialog.show()
        if (withAd && container != null) {
            showNative(parent, adType, uiType, tag, container)
        }
        return dialog
    }

    /** Fills the container with the uiType's native layout and shows the ad in it, now or once loaded. */
    private fun showNative(activity: Activity, adType: AdType, uiType: NativeAdUIType?, tag: String, container: ViewGroup) {
        val manager = AdManager.instance
        if (uiType != null) {
            container.removeAllViews()
            LayoutInflater.from(activity).inflate(nativeLayout(uiType), container, true)
        }
        val target = container
        if (!manager.tryShowAd(tag, activity, adType, target)) {
            manager.loadAd(activity, adType, uiType, Action { loaded ->
                if (loaded == true && dialogs.any { it.isShowing }) {
                    manager.tryShowAd(tag, activity, adType, target)
                }
            })
        }
    }

    @JvmStatic
    fun nativeLayout(uiType: NativeAdUIType): Int = when (uiType) {
        NativeAdUIType.layout_mrec_chat -> R.layout.layout_mrec_chat
        NativeAdUIType.layout_mrec_dialog -> R.layout.layout_mrec_dialog
        NativeAdUIType.layout_mrec_lang -> R.layout.layout_mrec_lang
        NativeAdUIType.layout_mrec_mini -> R.layout.layout_mrec_mini
    }
}
