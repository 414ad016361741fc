package com.applovin.impl.sdk.ad

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import app.ad.launch.ActionDispatcher
import app.chat.ads.ChatAdUtils
import app.core.ImageLoaderUtils
import app.girls.PrefsHolder
import callback.AdFlags
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.server.core.AIServerMgr
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo
import purchase.BillingManager
import java.util.Random

/**
 * The app's merged callback (kept in this package by the obfuscator); the constructor picks what it does:
 * - (girlInfo, callback, skipGreeting), ChatActivity's photo task: Invoke() fills the waiting
 *   placeholder (ChatAdUtils.curChatInfo) with one of her main photos not sent before, or any of
 *   them once all were sent. A photo the user asked for counts against AIConfig.MaxPhotoDailyCnt
 *   for the day unless the user is pro; past it, or when she has no photo, the placeholder says
 *   the limit is reached. The automatic photo after the welcome (skipGreeting) is not counted.
 *   The callback then redraws the chat.
 * - (logEnabled, activity, finishCallback), success of ChatAdUtils.loadGirlImageInto: with the
 *   flag the status bar follows the loaded image; then finishCallback runs.
 */
class hct000i0000i0I : TpAction.ActionVoid, TpAction.Action<Any?> {
    private var girlInfo: GirlInfo? = null
    private var callback: AdFlags? = null
    private var skipGreeting = false
    private var logEnabled = false
    private var activity: FragmentActivity? = null
    private var finishCallback: ActionDispatcher? = null

    constructor(girlInfo: GirlInfo, callback: AdFlags, skipGreeting: Boolean) {
        this.girlInfo = girlInfo
        this.callback = callback
        this.skipGreeting = skipGreeting
    }

    constructor(logEnabled: Boolean, activity: FragmentActivity, finishCallback: ActionDispatcher?) {
        this.logEnabled = logEnabled
        this.activity = activity
        this.finishCallback = finishCallback
    }

    override fun Invoke() {
        val girlInfo = girlInfo!!
        val info = ChatAdUtils.curChatInfo!!
        val holder = PrefsHolder.instance
        val prefs = holder.get().prefs
        val sentToday = (holder.consumeDailyValue("KEY_DAILY_PHOTO_CNT", 0) as Number).toInt()
        val limited = !skipGreeting && !BillingManager.instance.get().isPro() &&
                sentToday >= ChatAdUtils.getAiConfig().MaxPhotoDailyCnt
        val unsent = girlInfo.mainImgUrls.filter { !prefs.girlPhotoHasSendUrls.contains(it) }
        val choices = unsent.ifEmpty { girlInfo.mainImgUrls }
        if (limited || choices.isEmpty()) {
            info.content = StringUtils.getString(R.string.chat_get_photo_limit)
            info.type = ChatInfo.Type.Message
        } else {
            val url = choices[Random(System.nanoTime()).nextInt(choices.size)]
            if (!skipGreeting) {
                holder.saveUserValue("KEY_DAILY_PHOTO_CNT", sentToday + 1)
            }
            if (!prefs.girlPhotoHasSendUrls.contains(url)) {
                prefs.girlPhotoHasSendUrls.add(url)
            }
            holder.saveAppData()
            info.content = url
            info.type = ChatInfo.Type.Image
        }
        info.isWaiting = false
        info.time = System.currentTimeMillis()
        (AIServerMgr.analytics.get() as AIServerMgr).save()
        callback!!.Invoke()
    }

    override fun Invoke(drawable: Any?) {
        if (logEnabled) {
            ImageLoaderUtils.applyStatusBarStyle(activity!!, ImageUtils.drawable2Bitmap(drawable as Drawable))
        }
        finishCallback?.Invoke()
    }
}
