/*
 * Makes the Robolectric test device look as if the Play Store installed the app, and answers the
 * install referrer service with a fixed reply. install registers the store package, declares its
 * referrer service with an intent filter for the bind action, and records the store as the app's
 * install source. It then maps a bind intent for that component to a stub binder. The binder's
 * reply bundle carries the given referrer and two fixed timestamps in seconds. Tests call it
 * before starting the app, since the shadow package manager and application answer only what is
 * registered here.
 */
package app.tracking

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The test device's Play Store: it installed the app and answers the install referrer service with [referrer]. */
object PlayStore {
    private const val PACKAGE = "com.android.vending"
    private const val ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"

    fun install(referrer: String) {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            @Suppress("DEPRECATION")
            versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        })
        val service = ComponentName(PACKAGE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        pm.addServiceIfNotPresent(service)
        pm.addIntentFilterForService(service, IntentFilter(ACTION))
        pm.setInstallSourceInfo(app.packageName, PACKAGE, PACKAGE)
        val binder = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle): Bundle = Bundle().apply {
                putString("install_referrer", referrer)
                putLong("referrer_click_timestamp_seconds", 1_700_000_000)
                putLong("install_begin_timestamp_seconds", 1_700_000_100)
            }
        }
        // Binding with this action and explicit component connects to the stub, not to nothing.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(ACTION).setComponent(service), service, binder)
    }
}
