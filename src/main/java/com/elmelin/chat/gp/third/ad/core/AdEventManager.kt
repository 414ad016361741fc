/*
 * Wraps a lazily created value, which each member casts to PrefsRepository or ProductConfigStore,
 * and persists per-user values in PlayerDataStore under keys of the form user_{key}.
 * consumeDailyValue keeps one flag per key that resets when the yyyy-MM-dd date string changes.
 * saveUserValue writes a value and then re-serializes the whole prefs object. The companion
 * reportAdEvent sends each ad event through DeviceInfo, and for AD_Show events with parseable
 * report info it also logs Ad_Impression_Revenue to Firebase Analytics.
 */
package com.elmelin.chat.gp.third.ad.core

import android.os.Bundle
import app.config4.ProductConfigStore
import app.core.DeviceInfo
import app.core.FeedbackHelper
import app.core.LazyValue
import app.core.PlayerDataStore
import app.prefs.PrefsRepository
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.MapUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elmelin.chat.gp.third.remote.model.ProductConfig
import t.sdk.api.ThirdAdReportInfo

class AdEventManager<out T>(function: () -> T) : LazyValue<T>(function) {

    /**
     * Serializes the whole prefs object to JSON and stores it under the same key scheme as user
     * values.
     */
    fun saveAppData() {
        //Save app data to local
        val value = GsonUtils.toJson((get() as PrefsRepository).prefs)
        // The braces are literal, so the key becomes "user_{KEY_APP_DATA}".
        val keyBuild = String.format(
            "user_{%s}", "KEY_APP_DATA"
        )
        (PlayerDataStore.store.get() as PlayerDataStore).putValue(keyBuild, value)
    }

    /**
     * Returns the stored value for key. It writes value first only if key already has a flag that
     * is false, which happens after a day change. A key seen for the first time gets its flag set
     * but nothing written.
     */
    fun consumeDailyValue(key: String?, value: Any?): Any? {
        val prefs = (get() as PrefsRepository).prefs
        if (MapUtils.isEmpty(prefs.OneDayDataResetStatus)) {
            prefs.OneDayDataResetStatus = HashMap()
        }
        val prefs1 = (get() as PrefsRepository).prefs
        val currentTimeString = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        if (currentTimeString != prefs1.OneDaySaveTime) {
            //be a new day.
            if (MapUtils.isEmpty(prefs1.OneDayDataResetStatus)) {
                prefs1.OneDayDataResetStatus = HashMap()
            }
            if (!MapUtils.isEmpty(prefs1.OneDayDataResetStatus)) {
                // On a new day every known flag is reset to false, and the keys themselves are
                // kept.
                for (oneDayKey in prefs1.OneDayDataResetStatus.keys) {
                    prefs1.OneDayDataResetStatus[oneDayKey] = false
                }
            }
        }
        prefs1.OneDaySaveTime = currentTimeString
        // Trace for key "k": the flag was true yesterday, so today it reads false, value is saved,
        // the flag becomes true, and later calls today skip the save.
        if (prefs.OneDayDataResetStatus.containsKey(key)) {
            //is contains key
            val status = prefs.OneDayDataResetStatus[key]!!
            if (!status) {
                this.saveUserValue(
                    key,
                    value
                )
            }
        }
        // The flag is set true whether or not a save happened.
        prefs.OneDayDataResetStatus[key] = true
        val keyBuild = String.format(
            "user_{%s}", key
        )
        // Reads back under "user_{k}", passing value along, and a null key becomes "user_{null}".
        return (PlayerDataStore.store.get() as PlayerDataStore).getValue(
            keyBuild,
            value
        )
    }

    //保存到本地
    fun saveUserValue(key: String?, value: Any?) {
        val keyBuild = String.format(
            "user_{%s}", key
        )
        (PlayerDataStore.store.get() as PlayerDataStore).putValue(keyBuild, value)
        // Every single-value save also rewrites the full app-data JSON.
        this.saveAppData()
    }

    val productConfig: ProductConfig
        get() {
            // Falls back from config to defaultConfig, and then to a fresh ProductConfig, so the
            // result is never null.
            var cacheProductConfig = (get() as ProductConfigStore).config
            if (cacheProductConfig == null) {
                cacheProductConfig = (get() as ProductConfigStore).defaultConfig
            }
            return cacheProductConfig ?: ProductConfig()
        }

    companion object {
        @JvmStatic
        fun reportAdEvent(source: String, action: String?, adFormat: String?, adUnitId: String, reportJson: String?) {
            // If reportJson is null or cannot be parsed, reportInfo is null and only the base
            // fields are sent.
            val reportInfo = GsonUtils.fromJson(reportJson, ThirdAdReportInfo::class.java)
            val adValues = androidx.profileinstaller.hct000i00000I_2.mapOfTwo("adUnitId", adUnitId, "adFormat", adFormat)
            if ((null != reportInfo)) {
                val infoJson = GsonUtils.toJson(reportInfo)
                val hashMap: Map<String, Any?>? = GsonUtils.fromJson(
                    infoJson, GsonUtils.getMapType(
                        String::class.java,
                        Any::class.java
                    )
                )
                // The JSON round-trip copies every report field into adValues, and a field named
                // source would be replaced on the next line.
                for (entry in hashMap!!.entries) {
                    adValues[entry.key] = entry.value
                }
            }
            adValues["source"] = source
            // Produces, for example, "AD_Show_AppOpen", while a null action gives "null_AppOpen".
            val hitEventName = action + "_" + adFormat
            val adEvent = androidx.transition.hct00i0000iII_2(
                11,
                hitEventName,
                adValues
            )
            val holder = DeviceInfo.instance
            (holder.get() as DeviceInfo).requestAdId(com.applovin.impl.sdk.ad.hct000i00000I_2(adEvent, 27))
            // Revenue is only logged when the report info could be parsed
            if (action == "AD_Show" && reportInfo != null) {
                val discountValue =
                    FirebaseRemoteConfig.getInstance().getString("firebase_adrevenue_discount")
                // The remote discount scales revenue, so a revenue of 0.002 with discount "0.5"
                // logs 0.001, and an empty discount keeps it unchanged.
                val revenueValue = reportInfo.vl_revenue * java.lang.Double.parseDouble(
                    if (FeedbackHelper.isNullOrEmpty(
                            discountValue
                        )
                    ) "1" else discountValue
                )
                val ad_platform = "" + reportInfo.network_firm_id
                val ad_format = reportInfo.adFormat ?: ""
                val ad_unit_name = reportInfo.networkplacement ?: ""
                val eventParams: List<Any?> = listOf(
                    "ad_platform",
                    ad_platform,
                    "ad_source",
                    source,
                    "ad_format",
                    ad_format,
                    "ad_unit_name",
                    ad_unit_name,
                    "value",
                    revenueValue,
                    "currency",
                    "USD"
                )
                val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(ActivityUtils.getTopActivity())
                // The user id is set to the device ad id before the event is logged.
                analytics.setUserId((holder.get() as DeviceInfo).getAdId())
                val eventBundle = Bundle()
                if (CollectionUtils.isEmpty(eventParams) || eventParams.size % 2 != 0) {
                    analytics.logEvent("Ad_Impression_Revenue", eventBundle)
                    return
                }
                // Reads the list as key/value pairs and puts Double revenue as a double and every
                // other value as a string.
                for (i in eventParams.indices step 2) {
                    val key = eventParams[i]
                    val value = eventParams[i + 1]
                    if (key is String) {
                        if (value is Int) {
                            eventBundle.putInt(key.toString(), value)
                        } else if (value is Long) {
                            eventBundle.putLong(key.toString(), value)
                        } else if (value is Double) {
                            eventBundle.putDouble(key.toString(), value)
                        } else if (value is Float) {
                            eventBundle.putFloat(key.toString(), value)
                        } else {
                            eventBundle.putString(key.toString(), value.toString())
                        }
                    }
                }
                analytics.logEvent("Ad_Impression_Revenue", eventBundle)
            }
        }
    }
}
