package app.ad.launch

import android.app.Activity
import android.text.TextUtils
import androidx.transition.hct00i0000iII_2
import com.android.installreferrer.api.InstallReferrerClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.third.safety.model.CheckEnvResult
import com.elmelin.chat.gp.third.safety.model.EmulatorCheckInfo
import com.elmelin.chat.gp.ui.launch.step.ILaunchStep
import app.core.FeedbackHelper
import app.dots.CallbackHub
import app.system.SystemProps
import app.tracking.TenjinTracker
import app.tracking2.ThinkingTracker
import ad.action.ActionCallback
import ad.action.CarrierChecker
import java.util.Locale

/**
 * Launch step that starts an install-referrer connection, gathers device environment flags, and
 * continues the launch through action.
 */
class EnvironmentCheckStep : ILaunchStep {
    @JvmField
    var handled = false

    override fun doStep(activity: Activity, action: TpAction.Action<Boolean>?) {
        val carrier = CarrierChecker.holder.getHolder() as CarrierChecker

        val configCallback = com.google.firebase.remoteconfig.hct0000i000000I_2(activity, 4, this, action)
        CarrierChecker.matchesCarrier("510,724,250,520,515")

        val topActivity = ActivityUtils.getTopActivity()
        val actionCallback = ActionCallback(carrier)
        val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(topActivity).build()
        referrerClient.startConnection(CallbackHub(5, referrerClient, actionCallback))

        val probeActivity = ActivityUtils.getTopActivity()
        val resultCallback = com.applovin.impl.sdk.ad.hct000i00000I_2(configCallback, 29)

        val result = CheckEnvResult()
        result.setRooted(DeviceUtils.isDeviceRooted())
        result.setOpenDebug(DeviceUtils.isAdbEnabled())
        result.setVpnOpen(NetworkUtils.isUsingVPN())

        var isEmulatorAbi = false

        // Root, ADB and VPN flags are filled in before this dispatcher exists, so any report it
        // sends already carries them.
        val actionDispatcher = hct00i0000iII_2(20, result, resultCallback)

        val info = EmulatorCheckInfo()
        val prop = SystemProps.getProp("ro.product.cpu.abi")
        if (prop != null && !TextUtils.isEmpty(prop) && prop.contains("x86")) {
            isEmulatorAbi = true
        }
        // Only the exact value "1" counts as QEMU; a missing property gives false.
        val isQEMU = "1" == SystemProps.getProp("ro.kernel.qemu")
        val isSimulator = isEmulatorAbi || isQEMU
        if (isSimulator) {
            info.isEmulator = true
            info.reason = ("checkEmulatorStatus isEmulatorAbi:$isEmulatorAbi isQEMU:$isQEMU")
        }

        try {
            // The extra probe runs only when the property checks found nothing. A positive result
            // from either path reports info as JSON through actionDispatcher.
            val simulator = if (!isSimulator) {
                com.facebook.imageutils.hct000i00000I_2.hct000i00000I(
                    probeActivity, hct00i0000iII_2(
                        21,
                        info, actionDispatcher
                    )
                )
            } else {
                isSimulator
            }
            if (simulator) {
                actionDispatcher.Invoke(GsonUtils.toJson(info as Any))
            }
        } catch (e: Exception) {
            // A probe failure is reported too, with info as it stood at that point.
            e.printStackTrace()
            actionDispatcher.Invoke(GsonUtils.toJson(info as Any))
        }

        // Scheduled on every call, 30 seconds out, whatever the checks above reported.
        ThreadUtils.runOnUiThreadDelayed(
            AdStepRunnable(
                this,
                action,
                0
            ), 30000L)
    }

    fun checkReferrerSource(action: TpAction.Action<Boolean>?) {
        val appId = ThinkingTracker.factory.get().appId
        // Retries once a second until appId is non-empty; this method sets no limit on the number
        // of retries.
        if (FeedbackHelper.isNullOrEmpty(appId)) {
            ThreadUtils.runOnUiThreadDelayed(
                AdStepRunnable(
                    this,
                    action,
                    1
                ), 1000L
            )
            return
        }
        val lowerCase = appId!!.lowercase(Locale.ROOT)
        TenjinTracker.lazyPrefs.get().examineUser =
            lowerCase.contains("google") || lowerCase.contains("facebook")
        if (!this.handled) {
            this.handled = true
            action?.Invoke(true)
        }
    }
}
