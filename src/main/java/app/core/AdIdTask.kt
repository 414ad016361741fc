/*
 * Fetches the Google advertising id on a ThreadUtils worker thread and hands it, as a string, to
 * the given callback.
 */
package app.core

import androidx.transition.hct00i0000iII_2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * 后台线程获取 Google Advertising ID。
 */
class AdIdTask(val callback: hct00i0000iII_2) : ThreadUtils.SimpleTask<Any>() {
    override fun doInBackground(): Any {
        var result = ""
        try {
            // Any failure is caught, including a null id failing the !! assertion, so the result
            // falls back to "" and the callback still runs.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(Utils.getApp())
            result = adInfo.id!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils.d("DeviceUtils", "GAID: $result")
        return result
    }

    override fun onSuccess(result: Any) {
        callback.Invoke(result as String)
    }
}
