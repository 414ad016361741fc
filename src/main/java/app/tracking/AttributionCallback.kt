package app.tracking

import androidx.transition.hct00i0000iII_2
import app.core.DeviceInfo
import app.core.FeedbackHelper
import app.core.PlayerDataStore
import app.girls.PrefsHolder
import app.purchase.ProPurchaseManager
import ad.action.CarrierChecker
import com.applovin.impl.sdk.ad.hct000i00000I_2
import com.blankj.utilcode.util.ThreadUtils
import com.tenjin.android.AttributionInfoCallback

/**
 * Tenjin 归因回调
 */
class AttributionCallback(
    val tracker: TenjinTracker
) : AttributionInfoCallback {

    override fun onSuccess(data: Map<String, String>) {
        var adNetwork = ""
        val attributionMap = HashMap<String, String>()

        // Every pair is copied for the event, and the ad_network value is also kept on its own.
        for (entry in data) {
            val key = entry.key
            val value = entry.value
            if (key == "ad_network") {
                entry.toString()
                adNetwork = value
            }
            attributionMap[key] = value
        }

        // With no ad_network, init runs again after 3 s while retryCount is below maxRetry (5).
        // Nothing below runs, so nothing is saved until a network arrives or the retries run out.
        if (FeedbackHelper.isNullOrEmpty(adNetwork) && tracker.retryCount < tracker.maxRetry) {
            ThreadUtils.runOnUiThreadDelayed(TrackingTask(tracker, 1), 3000)
            return
        }

        val infoEvent = hct00i0000iII_2(11, "TrackingClient", attributionMap)
        (DeviceInfo.factory.get() as DeviceInfo).requestAdId(hct000i00000I_2(infoEvent, 27))

        (PlayerDataStore.store.get() as PlayerDataStore).putValue("KEY_AD_NETWORK", adNetwork)
        (PlayerDataStore.store.get() as PlayerDataStore).save()

        // An empty or "organic" network gives AttributionFlag 2. Any named network gives 1.
        if (FeedbackHelper.isNullOrEmpty(adNetwork) || adNetwork == "organic") {
            PrefsHolder.instance.get().prefs.AttributionFlag = 2
        } else {
            PrefsHolder.instance.get().prefs.AttributionFlag = 1
        }

        // OpenStrategy is only set while it is still 0. A stored nonzero value is kept.
        if (PrefsHolder.instance.get().prefs.OpenStrategy == 0) {
            if (PrefsHolder.instance.get().prefs.AttributionFlag == 1) {
                PrefsHolder.instance.get().prefs.OpenStrategy = 1
            } else if (PrefsHolder.instance.get().prefs.AttributionFlag == 2) {
                PrefsHolder.instance.get().prefs.OpenStrategy = 2
            }
        }

        // This must be set before the IAP report, because reportIapEvent returns early while
        // initialized is false.
        tracker.initialized = true

        if (ProPurchaseManager.instance.get().isPro()) {
            tracker.reportIapEvent()
        }

        TenjinTracker.incrementInitCount()
        PrefsHolder.instance.saveAppData()

        // 确保实例已创建
        CarrierChecker.holder.get()
        // These values are only logged as Remote_CashModeCheck. No decision is taken from them
        // here.
        val isOpenCash = PrefsHolder.instance.get().prefs.OpenStrategy == 1
        val isCarrierOK = PrefsHolder.instance.get().prefs.CarrierFlag == 1
        val isSimulatorOK = !tracker.simulator
        val isNetwork = PrefsHolder.instance.get().prefs.AttributionFlag == 1
        val carrierCode = (DeviceInfo.factory.get() as DeviceInfo).getCountryCode()

        val logMap = HashMap<String, Any>()
        logMap["isOpenCash"] = isOpenCash
        logMap["isCarrierOK"] = isCarrierOK
        logMap["isSimulatorOK"] = isSimulatorOK
        logMap["isExamineUser"] = (TenjinTracker.lazyPrefs.get() as TenjinTracker).examineUser
        logMap["isNetwork"] = isNetwork
        logMap["carrierCode"] = carrierCode

        val cashCheckEvent = hct00i0000iII_2(11, "Remote_CashModeCheck", logMap)
        (DeviceInfo.factory.get() as DeviceInfo).requestAdId(hct000i00000I_2(cashCheckEvent, 27))
    }
}
