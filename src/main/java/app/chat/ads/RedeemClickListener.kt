/*
 * Click handler with three modes. Modes 0 and 1 open the subscription screen for a source string,
 * tag the dialog root "noInt" and dismiss the dialog. Mode 2, set only by the binding constructor,
 * compares text from the binding's EditText with the remote-config value "redeem_code". After
 * showing a loading dialog and waiting, it hands the dialog, activity, action and match result to
 * a scheduled task. Empty input skips the check, shows a toast and invokes the action at once.
 */
package app.chat.ads

import app.ad.launch.ActionDispatcher
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.hct0i00i0Ii0_2
import com.applovin.impl.hct00i000iI0_2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.core.LoadingDialog
import com.elmelin.chat.gp.ui.iap.SubscriptionActivity
import java.util.Locale
import java.util.Random

class RedeemClickListener private constructor(
    val mode: Int,
    val activity: Activity,
    val json: Any,
    val dialog: Dialog,
    val callback: Any
) : View.OnClickListener {

    /**
     * Constructor for modes 0 and 1. The source goes into json and the root view into callback,
     * and onClick casts them back.
     */
    constructor(activity: Activity, source: String, rootView: View, dialog: Dialog, mode: Int) : this(
        mode,
        activity,
        source,
        dialog,
        rootView
    )

    constructor(
        binding: hct0i00i0Ii0_2,
        action: ActionDispatcher,
        activity: Activity,
        dialog: Dialog
    ) : this(
        2,
        activity,
        binding,
        dialog,
        action
    )

    override fun onClick(v: View) {
        when (this.mode) {
            0 -> {
                val source = this.json as String
                val rootView = this.callback as View
                SubscriptionActivity.launch(this.activity, source)
                rootView.tag = "noInt"
                this.dialog.dismiss()
            }
            // Mode 1 runs the same steps as mode 0.
            1 -> {
                val source = this.json as String
                val rootView = this.callback as View
                SubscriptionActivity.launch(this.activity, source)
                rootView.tag = "noInt"
                this.dialog.dismiss()
            }
            else -> {
                val binding = this.json as hct0i00i0Ii0_2
                val action = this.callback as ActionDispatcher
                val input = binding.hct000i00000I as EditText
                val text = input.text.toString()
                // Only zero-length text counts as empty here. Whitespace-only input goes on to the
                // comparison, trims to "" and so never matches.
                if (StringUtils.isEmpty(text)) {
                    val message = StringUtils.getString(2131952247)
                    val toast = ToastUtils.getDefaultMaker()
                    toast.setGravity(Gravity.TOP, 0, BarUtils.getStatusBarHeight())
                    toast.setDurationIsLong(false)
                    toast.setTextColor(Color.BLACK)
                    toast.show(message)
                    // The action is invoked directly, without the loading dialog or the delayed
                    // task.
                    action.Invoke()
                } else {
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    val configCode = remoteConfig.getString("redeem_code")
                    // Locale.ROOT keeps lowercasing independent of the device language, so a code
                    // compares the same way on every device.
                    val locale = Locale.ROOT
                    val redeemCode = configCode.trim().lowercase(locale)

                    val answerData = text.trim().lowercase(locale)
                    // Both sides are trimmed and lowercased: config " ABC12 " and input "abc12 "
                    // both become "abc12" and match. An empty or missing config value never
                    // matches.
                    val correct = redeemCode.isNotEmpty() && answerData == redeemCode

                    // The loading dialog is shown before the task is scheduled, and the task
                    // receives only the match result, not the typed text.
                    LoadingDialog.show(activity)
                    val task = hct00i000iI0_2(8, this.dialog, activity, action, correct)
                    // Fake verification delay of 1000 to 2000 ms
                    val random = Random(System.nanoTime())
                    // For example, a draw of 1500 gives 1500 % 1001 = 499, so the wait is 1499 ms.
                    // Draws from 1001 to 1999 wrap back into the low end of the range.
                    val timeToWait = random.nextInt(2000) % 1001 + 1000
                    (binding.hct000i00000iI as LinearLayout).postDelayed(task, timeToWait.toLong())
                }
            }
        }
    }
}
