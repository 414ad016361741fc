package utils

import android.app.Activity
import android.app.Dialog
import app.core.LoadingDialog
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.common.utils.DialogUtils
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType

/** An ad dialog over this activity: see LoadingDialog.show. */
fun Activity.showAdDialog(
    layout: Int, adType: AdType, uiType: NativeAdUIType?, listener: DialogUtils.OnCustomListener?,
    tag: String, canCancel: Boolean, onDismiss: Action<Any?>?, styleRes: Int
): Dialog = LoadingDialog.show(this, layout, adType, uiType, listener, tag, canCancel, onDismiss, styleRes)
