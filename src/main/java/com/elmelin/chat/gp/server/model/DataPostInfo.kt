/*
 * Builds a request payload stamped with the device token, app code, creation time, app-signature
 * digest and numeric version, and serializes itself to JSON through toString.
 */
package com.elmelin.chat.gp.server.model

import androidx.annotation.Keep
import app.core.DeviceInfo
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.elmelin.chat.gp.data.KeyConfig
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

@Keep
class DataPostInfo {
    var vvv: Int = 0
    var oId: String = ""
    var sign: String = ""
    /**
     * Defaults are read per instance, so time holds when the object was built, not when it is
     * sent.
     */
    var uuid: String = DeviceInfo.factory.get().userToken
    var channel: String = KeyConfig.inst().THINK_APPCODE
    var time: Long = System.currentTimeMillis()
    var version: Int = 0

    init {
        try {
            val signature = AppUtils.getAppSignaturesMD5()[0]
            val pattern: Pattern = Pattern.compile(":")
            val matcher: Matcher = pattern.matcher(signature)
            // Takes the first MD5 signature, strips its colons and lowercases it; any exception
            // leaves sign empty.
            sign =  matcher.replaceAll("").lowercase(Locale.getDefault())
        }catch (e: Exception) {
            e.printStackTrace()
        }
        version = DeviceInfo.getVersionNoDots().toInt()
    }

    override fun toString(): String {
        return GsonUtils.toJson(this)
    }
}
