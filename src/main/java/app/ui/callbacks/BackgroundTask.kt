/*
 * Runs one of several deferred actions as a Runnable, picked by mode. Each branch casts first and
 * second to the types it needs, so a mode paired with the wrong argument types throws
 * ClassCastException inside run. Mode 0 shows a report-success toast and then a yes/no dialog
 * about removing the reported user. Mode 1 reads advertising info and passes it to a callback as
 * JSON. Every other mode hands its arguments to an ad close or show helper.
 */
package app.ui.callbacks

import com.elmelin.chat.gp.R
import ad.action.ActionCallback
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.transition.hct00i0000iII_2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.elmelin.chat.gp.common.utils.DialogUtils
import com.elmelin.chat.gp.ui.setting.ReportContentActivity
import app.core.LoadingDialog
import kotlin.jvm.internal.Ref
import app.ad.launch.ActionDispatcher
import sdk.ad.admob.AdmobInterstitialNativeAd
import app.sdk.ad.topon.TopOnInterstitialNativeManager
import app.sdk.ad.topon.TopOnSplashActivity
import tracking.EventTracker

class BackgroundTask(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : Runnable {

    override fun run() {
        // mode picks which deferred action runs; first and second are its arguments
        when (mode) {
            0 -> {
                // Mode 0 expects a ReportContentActivity and a Ref.ObjectRef (the girl), which is wrapped as
                // the dialog's confirm action.
                val activity = first as ReportContentActivity
                val onConfirm = second as Ref.ObjectRef<*>

                val string = StringUtils.getString(R.string.report_success)
                val defaultMaker: ToastUtils = ToastUtils.getDefaultMaker()
                // The toast sits at the top, since gravity 48 is Gravity.TOP, and is pushed down
                // by the status bar height. It uses the short duration and opaque black text.
                defaultMaker.setGravity(48, 0, BarUtils.getStatusBarHeight())
                defaultMaker.setDurationIsLong(false)
                defaultMaker.setTextColor(-16777216)
                defaultMaker.show(string, *arrayOf<Any>())

                LoadingDialog.hide()
                // The positive button gets the wrapped ref with code 14 and the negative button
                // gets ActionCallback(12). The final ActionDispatcher wraps the activity itself
                // with code 15, next to the "RemoveUser" tag.
                LoadingDialog.show(
                    activity,
                    StringUtils.getString(R.string.delete_reported_user_dialog_title),
                    StringUtils.getString(R.string.delete_reported_user_dialog_message),
                    StringUtils.getString(R.string.delete_dialog_positive_button),
                    ActionDispatcher(onConfirm, 14),
                    StringUtils.getString(R.string.delete_dialog_negative_button),
                    ActionCallback(12),
                    DialogUtils.DialogType.YesNo,
                    "RemoveUser",
                    ActionDispatcher(activity, 15)
                )
            }

            1 -> {
                val context = first as Context
                val complete = second as hct00i0000iII_2

                try {
                    val aid = EventTracker.getAdInfo(context)
                    // The serialized info reaches complete before the fields are logged. If
                    // reading or serializing the info throws, the catch below calls complete with
                    // null instead.
                    complete.Call(GsonUtils.toJson(aid))
                    val adId = aid.hct000i00000iI as String?
                    val isLat = aid.hct0000i000000I_3
                    Log.i("ABC", "advertisingId" + adId)
                    Log.i("ABC", "isLimitEnabled" + isLat)
                } catch (e: Exception) {
                    e.printStackTrace()
                    complete.Call(null)
                }
            }

            2 -> {
                AdmobInterstitialNativeAd.closeInternal(first as AdmobInterstitialNativeAd, second as String?)
            }

            3 -> {
                TopOnSplashActivity.showAdInLayout(first as TopOnSplashActivity, second as FrameLayout?)
            }

            else -> {
                // Any mode outside 0 to 3 lands here, not only 4, and closes the TopOn
                // interstitial with the given string.
                TopOnInterstitialNativeManager.closeInternal(first as TopOnInterstitialNativeManager, second as String?)
            }
        }
    }
}
