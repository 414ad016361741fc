/*
 * Holds device and app identity: the network country code, a dot-free version name, a cached
 * advertising id and a persisted user token. Instances come from a LazyValue built on
 * DeviceInfoFactory. requestAdId reuses the cached id or fetches it through AdIdTask, and
 * userToken reads or creates the token in PlayerDataStore.
 */
package app.core

import android.content.Context
import android.telephony.TelephonyManager
import androidx.transition.hct00i0000iII_2
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import android.os.Build
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import java.util.UUID
import java.util.regex.Pattern

class DeviceInfo {
    companion object {
        @JvmField
        val factory = LazyValue(DeviceInfoFactory)

        /** The same holder under the other names callers hold it by. */
        @JvmField
        val instance = factory
        @JvmField
        val holder = factory
        @JvmField
        val instanceFactory = factory

        @JvmStatic
        fun getInstance(): DeviceInfo = factory.get()

        @JvmField
        val sdkInt: Int = Build.VERSION.SDK_INT

        /**
         * 获取移动网络国家代码。
         */
        fun getCountryCode(): String {
            // Reads the ISO country code of the mobile network the phone is registered on, not of
            // the SIM.
            val telephonyManager = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return telephonyManager.networkCountryIso
        }

        /**
         * 生成不含 "." 的版本号字符串。
         */
        fun getVersionNoDots(): String {
            // Every dot is removed, so "1.2.10" becomes "1210".
            val versionName = AppUtils.getAppVersionName()
            return Pattern.compile("\\.").matcher(versionName).replaceAll("")
        }
    }

    var cachedId: String? = null

    /** The advertising id, once requestAdId has fetched it ("" until then or when there is none). */
    val gaid: String? get() = cachedId

    fun getAdId(): String? = cachedId

    fun getCountryCode(): String = Companion.getCountryCode()

    /**
     * 基于已缓存的广告标识符、AndroidID 或随机 UUID 生成并保存用户 Token。
     */
    val userToken: String get() {
        val store = PlayerDataStore.store.get()
        // A token already in the store is returned unchanged, so once created it stays the same
        // across calls and launches.
        var key = store.getValue("KEY_USER_TOKEN", "") as String?
        if (FeedbackHelper.isNullOrEmpty(key)) {
            var id = cachedId
            // The Android ID replaces an empty cached id, the all-zero UUID, or any id containing
            // eight zeros in a row.
            if (FeedbackHelper.isNullOrEmpty(id) || id == "00000000-0000-0000-0000-000000000000") {
                id = DeviceUtils.getAndroidID()
            } else if (id!!.contains("00000000")) {
                id = DeviceUtils.getAndroidID()
            }
            if (FeedbackHelper.isNullOrEmpty(id)) {
                // Last resort: the random UUID's 32 hex digits without hyphens, followed by the
                // current epoch milliseconds.
                val uuid = UUID.randomUUID().toString()
                id = uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18) + uuid.substring(19, 23) + uuid.substring(24) + System.currentTimeMillis()
            }
            // The same fixed suffix is added whichever source gave the id, and only then is the
            // token saved.
            key = id!! + "_aim7"
            store.putValue("KEY_USER_TOKEN", key)
        }
        return key!!
    }

    /** requestAdId under the name some callers use. */
    fun post(callback: ActionVoid) = requestAdId(callback)

    /**
     * 请求广告标识符，已有缓存时直接回调。
     */
    fun requestAdId(callback: ActionVoid) {
        val innerCallback = hct00i0000iII_2(15, this, callback)
        // With a non-empty cached id the callback runs at once on the calling thread; otherwise
        // AdIdTask looks the id up in the background.
        if (cachedId!!.isNotEmpty()) {
            innerCallback.Invoke(cachedId!!)
        } else {
            ThreadUtils.executeByCpu(AdIdTask(innerCallback))
        }
    }
}
