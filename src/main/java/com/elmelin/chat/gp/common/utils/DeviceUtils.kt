/*
 * Wraps one @Keep data class of device identifiers and model strings, each empty until assigned.
 */
package com.elmelin.chat.gp.common.utils

import androidx.annotation.Keep

class DeviceUtils {

    @Keep
    class DeviceInfo {
        var brand: String=""

        var deviceId: String=""

        var imei: String=""

        var anid: String=""
        var model: String=""
        var gaid: String=""
    }
}
