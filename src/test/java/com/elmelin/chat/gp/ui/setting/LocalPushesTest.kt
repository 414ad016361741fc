/*
 * Leaving and returning to the app are simulated by setting the process importance in the
 * ActivityManager shadow and moving the main activity through pause/stop and restart/resume. The
 * scheduled alarms and posted notifications are then read from the AlarmManager and
 * NotificationManager shadows. Nothing is scheduled while pushes are off and three alarms once
 * they are on. Firing the exit alarm posts a girl's notification whose tap records its type, and
 * coming back clears both alarms and notifications.
 */
package com.elmelin.chat.gp.ui.setting

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.Notification
import app.girls.GirlManager
import app.girls.PrefsHolder
import com.blankj.utilcode.util.SPUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.push.api.PushNotifyActivity
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.launch.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.DataServer
import java.util.Calendar

/** Leaving the app schedules the exit, morning and night pushes; coming back cancels them; a tap records the push type. */
@RunWith(RobolectricTestRunner::class)
class LocalPushesTest {
    private lateinit var dataServer: DataServer

    @Before
    fun start() {
        dataServer = AppRunner.startDataServer()
    }

    @After
    fun stop() {
        dataServer.stop()
        GirlScreens.endProcess()
    }

    @Test
    fun leavingSchedulesThePushesAndComingBackCancelsThem() {
        val main = GirlScreens.startMain()
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // One process entry for the app's package; leave and comeBack change its importance so the
        // app can tell background from foreground.
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
        fun leave() {
            // The importance changes before the lifecycle calls, so it already reads as background
            // while the stop callbacks run.
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
            main.pause().stop()
            GirlScreens.idle(200)
        }
        fun comeBack() {
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            main.restart().resume()
            GirlScreens.idle(200)
        }

        // Pushes off: leaving schedules nothing.
        leave()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        comeBack()

        // Pushes on: exit in 30 minutes, then the next 10:00 and 22:00.
        PrefsHolder.instance.get().prefs.hasEnablePush = true
        val before = System.currentTimeMillis()
        leave()
        // Sorting by the intent's "id" extra puts the exit push first, then the 10:00 and 22:00
        // pushes, in the order the checks below expect.
        val byType = alarms.scheduledAlarms.sortedBy { shadowOf(it.operation).savedIntent.getIntExtra("id", 0) }
        assertEquals(3, byType.size)
        // A 30-minute delay with 1 s early and 60 s late slack: with before = 0, any trigger from
        // 1,799,000 to 1,860,000 ms passes.
        assertTrue(byType[0].triggerAtTime - before in 30 * 60_000L - 1_000..30 * 60_000L + 60_000)
        for ((alarm, hour) in listOf(byType[1] to 10, byType[2] to 22)) {
            // Today at hour:00:00.000, moved to tomorrow if already past; leaving at 23:10 expects
            // 10:00 and 22:00 the next day.
            val next = Calendar.getInstance().apply { timeInMillis = before; set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
            if (next.timeInMillis < before) next.add(Calendar.DAY_OF_MONTH, 1)
            assertTrue(Math.abs(alarm.triggerAtTime - next.timeInMillis) < 2_000)
        }

        // The exit push fires: a girl's notification; a tap records its type.
        byType[0].operation!!.send()
        GirlScreens.idle(200)
        val exit = notifications.getNotification(1)
        val girl = GirlManager.instance.getGirls().first { it.name == exit.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        assertEquals(app.getString(R.string.push_info_type_exit, girl.name), exit.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        exit.contentIntent.send()
        GirlScreens.idle(200)
        // The tap only queued an activity start; building PushNotifyActivity from that intent runs
        // the code that stores the push type, 1 for this exit push.
        Robolectric.buildActivity(PushNotifyActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertEquals(1, SPUtils.getInstance().getInt("KEY_CLICK_PUSH_TYPE"))
        // The app is still open (brought to the front): no second start.
        assertNull(shadowOf(app).nextStartedActivity)

        // Back in the app: every push cancelled.
        comeBack()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
