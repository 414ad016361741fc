package com.applovin.impl

import android.app.Activity
import android.app.Dialog
import app.ad.launch.ActionDispatcher
import app.core.LoadingDialog
import app.core.RateDialogHelper
import app.purchase.ProPurchaseManager
import com.blankj.utilcode.util.StringUtils
import com.elmelin.chat.gp.R

/**
 * The app's merged runnable (kept in this package by the obfuscator). Kind 8 ends the redeem
 * check of RedeemClickListener: a matching code raises the pro flag (as a purchase without
 * customer info does) and closes the dialog; a wrong one keeps it open for another try.
 */
class hct00i000iI0_2(
    val kind: Int,
    val dialog: Dialog,
    val activity: Activity,
    val action: ActionDispatcher,
    val correct: Boolean
) : Runnable {
    override fun run() {
        LoadingDialog.dismiss()
        if (correct) {
            ProPurchaseManager.updateProState(null, true)
            RateDialogHelper.showToast(StringUtils.getString(R.string.toast_redeem_success))
            dialog.dismiss()
        } else {
            RateDialogHelper.showToast(StringUtils.getString(R.string.toast_redeem_failure))
            // Shows the keyboard again on the code field.
            action.Invoke()
        }
    }
}
