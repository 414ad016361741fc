/*
 * Schedules, posts and cancels local push notifications. scheduleNotification packs the id and
 * texts into a broadcast intent aimed at this receiver and sets an exact wake-up alarm for it.
 * When the alarm fires, onReceive builds a channel for that id and a big-picture notification
 * whose tap opens PushNotifyActivity. cancelAllPushes rebuilds the alarm intent for each PushType
 * value and cancels both the alarm and any shown notification. All three use the id as the request
 * code, notification id and channel id, and both scheduling and cancelling write a status for it
 * into the "Notification" preferences.
 */
package com.elmelin.chat.gp.push.core

import com.elmelin.chat.gp.R
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.AlarmManagerCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.elmelin.chat.gp.push.api.PushNotifyActivity
import app.core.ImageLoaderUtils
import app.core.FeedbackHelper
import Analytics.EventTracker
import java.util.Calendar

class PushUtils : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        Log.d("TipTopHelper", "Push onReceive:Start")

        val intentExtra = intent.extras
        // Defaults to -1 when the alarm intent has no id.
        val id = intentExtra.getInt("id", -1)

        // Each extra is read with get and cast, so a non-String value under one of these keys
        // throws ClassCastException.
        val title = intentExtra.get("title") as String?
        val content = intentExtra.get("content") as String?
        val iconPath = intentExtra.get("iconPath") as String?
        val picturePath = intentExtra.get("picturePath") as String?

        val pushType = PushType.valueOf(id)

        // Clears any notification already shown under this push type's value before a new one is
        // posted.
        NotificationUtils.cancel(pushType.value)

        val notificationManage = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager                 //用来管理消息的发送


        val pushIntent = Intent(context, PushNotifyActivity::class.java)
        pushIntent.putExtra("pushType", id)
        // The id is the request code, so each push gets its own tap intent. FLAG_ONE_SHOT lets
        // that intent be sent only once.
        val pushPendingIntent = PendingIntent.getActivity(context, id, pushIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        // The channel id and name are both the decimal id; for example, id 3 gives channel "3".
        // The builder below uses the same string, so the notification lands in this channel.
        val channelId = String.format("%d", id)
        val channelName = String.format("%d", id)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建消息通道,O以上消息的管理方式
            val manager =
                Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Settings are applied only when the channel is first created. An existing channel
            // with this id keeps whatever it was created with.
            var channel = manager.getNotificationChannel(channelId)
            if (channel == null) {
                channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                channel.enableLights(true)
                channel.enableVibration(true)
                // Sound is turned off on the channel, while lights and vibration stay on.
                channel.setSound(null, null)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    channel.setAllowBubbles(true)
                }
                manager.createNotificationChannel(channel)
            }
        }

        val builder =
            NotificationCompat.Builder(context, String.format("%d", id))
        // picturePath must be present: because of !!, a null value throws here before anything is
        // posted.
        val pictureBitmap = ImageLoaderUtils.loadAssetBitmap(picturePath!!);
        // Falls back to the launcher mipmap when the icon path is null or empty, and otherwise
        // loads the icon from assets.
        val iconBitmap =
            if (FeedbackHelper.isNullOrEmpty(iconPath)) ImageUtils.getBitmap(ResourceUtils.getMipmapIdByName("ic_launcher")) else ImageLoaderUtils.loadAssetBitmap(
                iconPath!!
            )
        // The tap fires pushPendingIntent to open PushNotifyActivity, and auto-cancel removes the
        // notification on that tap.
        builder.setContentIntent(pushPendingIntent)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.icon_fk)
            .setLargeIcon(iconBitmap)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setContentTitle(title)
            .setContentText(content)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setNumber(1)
        // The expanded view shows the loaded picture, with the title repeated as its heading.
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(pictureBitmap)
                    .setBigContentTitle(title)
            )

        val notification = builder.build()
        // Posting under the id replaces any notification already shown with the same id.
        notificationManage.notify(id, notification)

        // The receive event is logged only after the notification has been posted.
        EventTracker.logEvent("Notification_Receive", "notification_tag", pushType.name)
    }

    companion object {
        /**
         * 在 delaySecond 秒后发送一条通知
         */
        @JvmStatic
        fun scheduleNotification(
            id: Int,
            title: String,
            content: String,
            iconPath: String,
            picturePath: String,
            delaySecond: Int,
            activity: Activity
        ) {
            // Negative delays are rejected, while a delay of zero schedules the alarm for the
            // current moment.
            if (delaySecond < 0) {
                throw  IllegalArgumentException("The param: pDelaySecond < 0");
            }

            val logStr = String.format(
                "Push Register: \n" +
                        "id:%d,\n" +
                        "pTitle:%s,\n" +
                        "pContent:%s,\n" +
                        "iconPath:%s,\n" +
                        "pDelaySecond:%d",
                id,
                title,
                content,
                iconPath,
                delaySecond
            );
            Log.d("TipTopHelper", logStr)

            // The explicit class below makes the broadcast reach only this receiver.
            val notificatorIntent = Intent("UNITY_NOTIFICATOR")
            notificatorIntent.putExtra("id", id)
            notificatorIntent.putExtra("title", title)
            notificatorIntent.putExtra("content", content)
            notificatorIntent.putExtra("iconPath", iconPath)
            notificatorIntent.putExtra("picturePath", picturePath)
            notificatorIntent.putExtra("packageName", activity.packageName)
            notificatorIntent.setClass(activity.applicationContext, PushUtils::class.java)
            // cancelAllPushes rebuilds an equal PendingIntent from the same request code, action
            // and class. Extras are not part of that match, so these replace the ones it holds.
            val pendingIntent = PendingIntent.getBroadcast(
                activity,
                id,
                notificatorIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val am = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // The trigger time is wall-clock now plus the delay; for example, delaySecond 90 at
            // 10:00:00 gives 10:01:30.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.SECOND, delaySecond)
            val timeMillis = calendar.timeInMillis

            LogUtils.d("Push At " + TimeUtils.millis2String(timeMillis, "yyyy-MM-dd HH:mm:ss"))
            // Marks the id as scheduled with 1, which cancelAllPushes later overwrites with -1.
            // The true flag commits the write synchronously.
            SPUtils.getInstance("Notification").put(id.toString(), 1, true)
            // RTC_WAKEUP with an exact, idle-allowed alarm fires at timeMillis even in Doze.
            // AlarmManagerCompat picks the call the running Android version supports.
            AlarmManagerCompat.setExactAndAllowWhileIdle(
                am,
                AlarmManager.RTC_WAKEUP,
                timeMillis,
                pendingIntent
            )
        }


        /**
         * 取消所有已注册的推送
         */
        @JvmStatic
        fun cancelAllPushes(activity: Activity) {
            Log.d("TipTopHelper", "UnregisterAll")
            // Uses each PushType value as the request code, so only ids that match a PushType
            // value are cancelled here.
            PushType.values().forEach { pushType ->
                val id = pushType.value
                // Rebuilt with the same request code, action and class as in scheduleNotification,
                // so the alarm manager treats it as the same PendingIntent.
                val pendingIntent: PendingIntent? = PendingIntent.getBroadcast(
                    activity,
                    id,
                    Intent("UNITY_NOTIFICATOR").setClass(activity.applicationContext, PushUtils::class.java),
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                if (pendingIntent != null) {
                    val am = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // Stops a pending alarm delivery. A notification that is already shown is
                    // removed separately below.
                    am.cancel(pendingIntent);
                }
                val notificationManage =
                    activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Removes any posted notification with this id.
                notificationManage.cancel(id)
                // -1 marks the id as cancelled in the same store that scheduleNotification sets to
                // 1.
                SPUtils.getInstance("Notification").put(id.toString(), -1, true)
                Log.d("Push", "Push: Cancel, id: ${id}")
            }
        }
    }

}
