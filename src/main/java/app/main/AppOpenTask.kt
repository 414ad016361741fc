package app.main

import com.elmelin.chat.gp.third.ad.core.AdController
import com.elmelin.chat.gp.ui.main.ActivityAppOpen

internal class AppOpenTask(val activity: ActivityAppOpen, val taskType: Int): Runnable {
    /**
     * taskType 0 tries the AppResume ad and any other value finishes the activity. Both callbacks
     * later finish it through task type 1.
     */
    override fun run() {
        when(taskType) {
            0 -> {
                // Preload and show run only when showIfReady returns true. A false result
                // finishes the activity, as the callbacks do after the ad.
                if ((AdController.getConfigHolder().get() as AdController).showIfReady(
                        activity,
                        "AppResume",
                        AppOpenCallback(activity),
                        AppOpenCallback(activity)
                    )
                ) {
                    (AdController.getConfigHolder().get() as AdController).preload(activity, null)
                    (AdController.getConfigHolder().get() as AdController).show(activity, null)
                    return
                }
                activity.finish()
            }
            else -> activity.finish()
        }
    }
}
