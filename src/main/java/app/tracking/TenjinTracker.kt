package app.tracking

import app.analytics.EventTracker
import app.core.FeedbackHelper
import app.core.PlayerDataStore
import app.girls.PrefsHolder
import app.purchase.ProPurchaseManager
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.TenjinThresholds
import com.elmelin.chat.gp.data.KeyConfig
import com.elmelin.chat.gp.third.ad.core.AdEventManager
import com.tenjin.android.TenjinSDK

class TenjinTracker {

    companion object {
        val lazyPrefs = AdEventManager(::TenjinTracker)
        /** The tracker itself (created on first use). */
        val instance: TenjinTracker get() = lazyPrefs.get()

        /**
         * Adds one to the stored count, which starts from 0 when absent, and saves it.
         */
        fun incrementInitCount() {
            val prevCount = getInitCount()
            (PlayerDataStore.store.get() as PlayerDataStore).putValue("KEY_TENJIN_INIT_CNT", prevCount + 1)
            (PlayerDataStore.store.get() as PlayerDataStore).save()
        }

        fun getInitCount(): Int {
            return ((PlayerDataStore.store.get() as PlayerDataStore).getValue("KEY_TENJIN_INIT_CNT", 0) as Number).toInt()
        }
    }

    val cache = TenjinThresholds()

    init {
        val map = TypedHashMap(0)
        map[0] = 100
        map[20] = 10
        cache.thresholdMap = map
    }

    lateinit var tenjinApi: TenjinSDK
    val maxRetry = 5
    var attributed = false
    var retryCount = 0
    var initialized = false
    var simulator = false
    val isEmulator get() = simulator
    var isAndroidDeviceDebuggable = false
    var examineUser = false

    /**
     * Sends iap_event at most once, because the stored flag is set after sending and is never
     * cleared here. Nothing is sent before init completes.
     */
    fun reportIapEvent() {
        if (!initialized) return
        val hasReported = (PlayerDataStore.store.get() as PlayerDataStore).getValue(
            "KEY_TENJIN_HAS_REPORT_IAP_EVENT",
            false
        ) as Boolean
        if (!hasReported) {
            tenjinApi.eventWithName("iap_event")
            (PlayerDataStore.store.get() as PlayerDataStore).putValue("KEY_TENJIN_HAS_REPORT_IAP_EVENT", true)
        }
    }

    /**
     * A missing API key, an earlier init or IsRealUser other than 1 each mark initialized without
     * requesting attribution. Pending timeout tasks then stop retrying.
     */
    fun init() {
        val apiKey = KeyConfig.inst().Tenjin_ApiKey
        if (FeedbackHelper.isNullOrEmpty(apiKey) || initialized) {
            // Both conditions are checked again so each reason is logged separately.
            val apiKey2 = KeyConfig.inst().Tenjin_ApiKey
            if (FeedbackHelper.isNullOrEmpty(apiKey2)) {
                EventTracker.track("TJ_INIT_FAILD", "msg", "ApiKey Empty")
            }
            if (initialized) {
                EventTracker.track("TJ_INIT_FAILD", "msg", "Already Inited")
            }
            initialized = true
            return
        }

        if (PrefsHolder.instance.get().prefs.IsRealUser != 1) {
            initialized = true
            return
        }

        tenjinApi = TenjinSDK.getInstance(Utils.getApp(), KeyConfig.inst().Tenjin_ApiKey)
        tenjinApi.setAppStore(TenjinSDK.AppStoreType.googleplay)
        tenjinApi.connect()
        EventTracker.track("TJ_INIT_SUCCESS")

        // AttributionFlag 0 means no result is stored yet, so attribution is requested.
        if (PrefsHolder.instance.get().prefs.AttributionFlag == 0) {
            if (initialized) {
                EventTracker.track("TJ_GET_INFO_START_FAILD", "msg", "Already Inited")
                return
            }
            EventTracker.track("TJ_GET_INFO_START")
            // retryCount counts requests. Requests 1 to 4 each schedule a 10 s timeout. The 5th
            // schedules none and marks init done.
            retryCount++
            val callback = AttributionCallback(this)
            TenjinSDK.getInstance(Utils.getApp(), KeyConfig.inst().Tenjin_ApiKey).getAttributionInfo(callback)
            if (retryCount < maxRetry) {
                ThreadUtils.runOnUiThreadDelayed(TrackingTask(this, 0), 10000)
            } else {
                initialized = true
                incrementInitCount()
            }
        } else {
            // Attribution is already known from an earlier run, so the request is skipped and only
            // the IAP report and counter run.
            initialized = true
            if (ProPurchaseManager.instance.get().isPro()) {
                reportIapEvent()
            }
            incrementInitCount()
        }
    }
}
