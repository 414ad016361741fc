/*
 * Holds two @Keep data classes that R8/ProGuard will not strip or rename. One holds install
 * referrer details, and the other holds the packages and source recorded for an install.
 */
package com.elmelin.chat.gp.common.utils

import androidx.annotation.Keep

class ApkUtils {

    @Keep
    class ReferrerInfo {
        var referrerUrl: String? = null
        var referrerClickTime: Long = 0
        var appInstallTime: Long = 0
        var instantExperienceLaunched:Boolean = false
    }

    @Keep
    class InstallSource {
        @JvmField
        var OriginatingPackageName:String? = "";
        @JvmField
        var InstallingPackageName:String? = "";
        @JvmField
        var InitiatingPackageName:String? = "";
        @JvmField
        var PackageSource:Int = -99999;
    }

}
