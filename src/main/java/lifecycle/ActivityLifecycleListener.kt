/*
 * Tracks the foreground activity: each resume stores it in ViewFinder.current as a weak reference,
 * and destroying that same activity clears it, so the field does not keep a destroyed activity
 * reachable.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import wrapper.ViewFinder
import java.lang.ref.WeakReference

/** Keeps the activity last resumed, for ViewFinder.activityContext. */
class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        ViewFinder.current = WeakReference(activity)
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Only the stored activity clears the field; when an earlier activity is destroyed, a
        // later one that has already resumed stays current.
        if (ViewFinder.current?.get() === activity) {
            ViewFinder.current = null
        }
    }
}
