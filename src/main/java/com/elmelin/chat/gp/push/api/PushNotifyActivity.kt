/*
 * Handles a tap on a posted notification. It logs and stores the tapped push type, starts the
 * launcher activity only when neither the main nor the loading screen is already in the activity
 * stack, and then closes itself at once, so it never shows its own screen.
 */
package com.elmelin.chat.gp.push.api

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.elmelin.chat.gp.push.core.PushType
import com.elmelin.chat.gp.ui.launch.LoadingActivity
import com.elmelin.chat.gp.ui.main.ActivityMain
import Analytics.EventTracker

class PushNotifyActivity : Activity() {
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Defaults to -1 when the tap intent carries no pushType extra.
        val pushType = intent.getIntExtra("pushType", -1)
        EventTracker.logEvent("Notification_Click", "notification_tag", PushType.valueOf(pushType).name)
        Log.i("NotificationReceiver", "Click pushType:${pushType}")
        // Kept in the default preferences so later app code can see which push opened the app.
        SPUtils.getInstance().put("KEY_CLICK_PUSH_TYPE", pushType)
        var needStart = true
        for (item in ActivityUtils.getActivityList()) {
            // One open main or loading screen is enough to skip the relaunch and just bring the
            // app forward.
            if (item is ActivityMain || item is LoadingActivity) {
                needStart = false
                break
            }
        }

        if (needStart) {
            ActivityUtils.startLauncherActivity()
        }
        finish()
    }
}
