/*
 * Gathers app-wide chat helpers on one singleton: showing ads through AdManager, bookkeeping for
 * chat and photo counts, loading girl images, the chat-limit and no-ads dialogs, and scheduling
 * local pushes. Most methods hand off to AdManager, LoadingDialog, ImageLoaderUtils or PushUtils
 * and add a guard or a fallback. showAdIfAvailable falls back from tryShowAd to showAd, and
 * unlockPhoto falls back from a rewarded ad to the no-ads prompt. Config comes from
 * ProductConfigStore and user preferences from AppGraph. scheduleDailyPush feeds
 * sendPushNotification, which picks a random girl from GirlManager for each message.
 */
package app.chat.ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.transition.hct00i0000iII_2
import app.ad.launch.ActionDispatcher
import app.ad.model.NativeAdSpec
import app.config4.ProductConfigStore
import app.core.ImageLoaderUtils
import app.core.LoadingDialog
import app.girls.AppGraph
import app.girls.GirlManager
import ad.action.ActionCallback
import ad.action.CarrierChecker
import app.tracking.TenjinTracker
import com.applovin.impl.sdk.ad.hct000i0000i0I
import com.applovin.impl.sdk.PhotoUnlockAction
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import com.elmelin.chat.gp.push.core.PushType
import com.elmelin.chat.gp.push.core.PushUtils
import com.elmelin.chat.gp.server.core.DataServerMgr
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import com.elmelin.chat.gp.third.remote.model.AIConfig
import com.elmelin.chat.gp.third.remote.model.AdConfig
import java.util.Calendar
import java.util.Random

object ChatAdUtils {
    /**
     * Greeting texts for the 10:00 push; scheduleDailyPush picks one at random, and passes 0 as
     * the resource id when the array is empty.
     */
    val helloMorningIds = arrayOf(
        R.string.push_info_hello_morning_0,
        R.string.push_info_hello_morning_1,
    )
    /**
     * Counterpart of helloMorningIds, used the same way for the 22:00 push.
     */
    val helloNightIds = arrayOf(
        R.string.push_info_hello_night_0,
        R.string.push_info_hello_night_1,
    )
    /**
     * getAiConfig returns this one instance whenever the stored config has a null aiConfig, so
     * every caller then shares the same object.
     */
    val defaultAiConfig = AIConfig()
    var curChatInfo: ChatInfo? = null
    /**
     * Each entry pairs an ad type with the native layout it renders in, and layouts repeat:
     * MREC_Main and MREC_Chat both use layout_mrec_chat, while MREC_Detail and MREC_Dialog_Mini
     * both use layout_mrec_mini.
     */
    val nativeAdSpecs = listOf(
        NativeAdSpec(AdType.MREC_Main, NativeAdUIType.layout_mrec_chat),
        NativeAdSpec(AdType.MREC_Detail, NativeAdUIType.layout_mrec_mini),
        NativeAdSpec(AdType.MREC_Lang, NativeAdUIType.layout_mrec_lang),
        NativeAdSpec(AdType.MREC_Dialog, NativeAdUIType.layout_mrec_dialog),
        NativeAdSpec(AdType.MREC_Dialog_Mini, NativeAdUIType.layout_mrec_mini),
        NativeAdSpec(AdType.MREC_Chat, NativeAdUIType.layout_mrec_chat)
    )

    /**
     * A positive count adds chats, and zero or a negative count takes them away; for example, -3
     * sends Type.de with 3 and then lowers leftChatCnt by 3. The local count is changed and saved
     * right after the request is issued, and the request's result is not checked here.
     */
    fun addLeftChatCount(count: Int, callback: com.google.android.material.sidesheet.hct000i00000iI_2?) {
        val type = if (count > 0) DataServerMgr.Type.ad else DataServerMgr.Type.de
        // The type gives the direction, so the server gets the size of the change.
        DataServerMgr.instance.request(type, Math.abs(count), RefreshChatCountAction(callback), RefreshChatCountAction(callback))
        AppGraph.instance.get().prefs.leftChatCnt += count
        AppGraph.save()
    }

    fun loadAd(activity: FragmentActivity, adType: AdType, uiType: NativeAdUIType?) {
        AdManager.instance.loadAd(activity, adType, uiType, null)
    }

    /**
     * Reads a counter for each girl through AppGraph.getDailyPrefInt, keyed by her id (id 7 reads
     * KEY_PHOTO_CHAT_CNT_7), and gives 0 when it is unset.
     */
    fun getPhotoChatCount(girlInfo: GirlInfo): Int {
        return (AppGraph.getDailyPrefInt("KEY_PHOTO_CHAT_CNT_${girlInfo.id}", 0) as Number).toInt()
    }

    fun getAiConfig(): AIConfig {
        return ProductConfigStore.store.get().config().aiConfig ?: defaultAiConfig
    }

    /** getAiConfig() under the property name callers read. */
    val aiConfig: AIConfig
        @JvmName("aiConfigValue") get() = getAiConfig()

    /** isDeviceSafe() under the property name callers read. */
    val isDeviceSafe: Boolean
        /**
         * Renamed for the same reason: the getter of a Boolean property named isDeviceSafe would
         * clash with the isDeviceSafe() function.
         */
        @JvmName("isDeviceSafeValue") get() = isDeviceSafe()

    /**
     * Returns true only when the config's isNormal is set, the tracker reports neither an emulator
     * nor a debuggable build, adb is off and the device is not rooted; any single failing check
     * gives false.
     */
    @JvmStatic
    fun isDeviceSafe(): Boolean {
        if (ProductConfigStore.store.get().config().isNormal) {
            // obtém a instância do verificador (inicializa-a se preciso)
            CarrierChecker.instance
            val tracker = TenjinTracker.instance
            if (!tracker.isEmulator && !DeviceUtils.isAdbEnabled() && !DeviceUtils.isDeviceRooted() && !tracker.isAndroidDeviceDebuggable) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces all scheduled pushes with three: an exit reminder 1800 seconds away, plus greetings
     * at the next 10:00 and the next 22:00. Cancelling first keeps repeated calls from piling up
     * duplicates. All delays are in seconds, and a null activity does nothing.
     */
    fun scheduleDailyPush(activity: Activity?) {
        if (activity != null) {
            PushUtils.cancelAllPushes(activity)

            // 1️⃣ Você miss me? (sempre daqui 30 minutos)
            sendPushNotification(PushType.AppExit, R.string.push_info_type_exit, 30 * 60, activity)
            val nowMills = TimeUtils.getNowMills()

            // 2️⃣ Push para manhã (próximas 10h)
            val morning = Calendar.getInstance()
            morning.set(Calendar.HOUR_OF_DAY, 10)
            morning.set(Calendar.MINUTE, 0)
            morning.set(Calendar.SECOND, 0)
            morning.set(Calendar.MILLISECOND, 0)
            // At 11:30 the 10:00 mark today is 5,400,000 ms in the past, so adding one day gives
            // 81,000,000 ms, which is 81,000 seconds.
            var morningDelay = morning.timeInMillis - nowMills
            if (morningDelay < 0L) {
                // já passou hoje: agenda para amanhã
                morningDelay += 86400000L
            }
            val viewId1 = if (ArrayUtils.isEmpty(helloMorningIds)) 0
                else helloMorningIds[Random(System.nanoTime()).nextInt(helloMorningIds.size) % (helloMorningIds.size + 1)]
            // The delay stays under one day, so it fits in Int before the division to seconds.
            val delay1 = morningDelay.toInt() / 1000
            sendPushNotification(PushType.HelloMorning, viewId1, delay1, activity)

            // 3️⃣ Push para noite (próximas 22h)
            val night = Calendar.getInstance()
            night.set(Calendar.HOUR_OF_DAY, 22)
            night.set(Calendar.MINUTE, 0)
            night.set(Calendar.SECOND, 0)
            night.set(Calendar.MILLISECOND, 0)
            // At 11:30 this gives 37,800,000 ms, which is 37,800 seconds, with no day added.
            var nightDelay = night.timeInMillis - nowMills
            if (nightDelay < 0L) {
                nightDelay += 86400000L
            }
            val viewId2 = if (ArrayUtils.isEmpty(helloNightIds)) 0
                else helloNightIds[Random(System.nanoTime()).nextInt(helloNightIds.size) % (helloNightIds.size + 1)]
            val delay2 = nightDelay.toInt() / 1000
            sendPushNotification(PushType.HelloNight, viewId2, delay2, activity)
        }
    }

    fun showAdWithCallback(activity: Activity, adType: AdType, uiType: NativeAdUIType, callback: Action<Any?>?) {
        AdManager.instance.showAd(activity, adType, uiType, callback)
    }

    // Recursão: se o primeiro item não passar na verificação, exibe o seu anúncio; senão segue recursivamente para o próximo
    fun showAdsSequentially(activity: Activity, nativeInfoList: List<NativeAdSpec>) {
        // An empty list ends the chain.
        if (nativeInfoList.isEmpty()) return

        val adSpec = nativeInfoList.first()
        // A spec whose type isSupported (ready) is skipped. Otherwise it is loaded, and once that
        // load ends, either way, the rest of the list follows.
        if(AdManager.instance.isSupported(adSpec.adType)){
            showAdsSequentially(activity, nativeInfoList.drop(1))
            return
        }
        // The remaining specs are handled only from this callback, so one ad is shown at a time,
        // and later specs are never reached if the callback never runs. A list of six specs
        // recurses at most six deep.
        showAdWithCallback(
            activity,
            adSpec.adType,
            adSpec.uiType,
            Action<Any?> { showAdsSequentially(activity, nativeInfoList.drop(1)) }
        )
    }

    /**
     * Opens the chat-limit yes/no dialog with a mini MREC ad, and the binder gets a
     * ChatLimitAction wrapping the activity, listener and girl. The !! throws if the girl has no
     * normal image URL, before any dialog is shown.
     */
    fun showChatLimitDialog(activity: Activity, curGirlInfo: GirlInfo, listener: ChatLimitCallback?) {
        val bannerUrl = curGirlInfo.GetInfoImageUrl(GirlInfo.GirlImgType.normal, false)!!
        val action = ChatLimitAction(activity, listener, curGirlInfo)
        LoadingDialog.show(
            parent = activity,
            themeId = R.layout.dialog_yes_no,
            adType = AdType.MREC_Dialog_Mini,
            uiType = NativeAdUIType.layout_mrec_mini,
            listener = GirlDialogBinder(
                imageUrl = bannerUrl, loadImage = false, placeholder = null,
                titleResId = R.string.dialog_chat_limit_title, subtitleResId = R.string.dialog_chat_limit_info,
                descriptionResId = R.string.dialog_chat_limit_btn_yes,
                labelResId = R.string.dialog_chat_limit_btn_no, showLabel = true,
                context = activity, source = "ChatLimit", actionHandler = action,
            ),
            tag = "ChatLimit", canCancel = true, from = AdShowAction(activity, 0, "ChatLimit"),
            styleRes = R.style.Theme_HoneyChat_Dialog
        )
    }

    /**
     * The short overload passes true as the flag and no callback; both overloads forward to
     * loadGirlImageWithFlag.
     */
    fun loadGirlImage(activity : FragmentActivity, girlInfo: GirlInfo, imgType: GirlInfo.GirlImgType, imageView: ImageView) {
        loadGirlImageWithFlag(activity, girlInfo, imgType, imageView, true, null)
    }

    fun loadGirlImage(activity : FragmentActivity, girlInfo: GirlInfo, imgType: GirlInfo.GirlImgType, imageView: ImageView, isBig: Boolean, callback: ActionDispatcher?) {
        loadGirlImageWithFlag(activity, girlInfo, imgType, imageView, isBig, callback)
    }

    /**
     * A destroyed activity still gets finishCallback invoked before returning, but a null girlInfo
     * returns with no callback at all. loadOnly goes both to GetInfoImageUrl and to
     * ShowNativeTask, where true makes that task do nothing.
     */
    fun loadGirlImageInto(
        view: ImageView,
        activity: FragmentActivity,
        girlImgType: GirlInfo.GirlImgType,
        girlInfo: GirlInfo?,
        finishCallback: ActionDispatcher?,
        loadOnly: Boolean,
        logEnabled: Boolean,
    ) {
        if (activity.isDestroyed) {
            finishCallback?.Invoke()
            return
        }
        if (girlInfo == null) return
        val imgUrl = girlInfo.GetInfoImageUrl(girlImgType, loadOnly)
        ImageLoaderUtils.loadImageAuto(
            imgUrl, view,
            hct000i0000i0I(logEnabled, activity, finishCallback),
            ShowNativeTask(view, activity, girlImgType, girlInfo, finishCallback, loadOnly, logEnabled), false, null
        )
    }

    /**
     * Passes flag on as logEnabled and always uses false for loadOnly, so the ShowNativeTask built
     * by loadGirlImageInto goes on to post its retry.
     */
    fun loadGirlImageWithFlag(
        activity : FragmentActivity,
        info: GirlInfo,
        type: GirlInfo.GirlImgType,
        imageView: ImageView,
        flag: Boolean,
        callback: ActionDispatcher?
    ) {
        loadGirlImageInto(imageView, activity, type, info, callback, false, flag)

    }

    /**
     * The tag "UnlockPhoto" becomes "UnlockPhoto_NoAds", which serves both as the binder's source
     * and as the dialog tag.
     */
    fun showNoAdsPrompt(activity: Activity, tag: String, callback: ActionVoid?) {
        val realTag = tag + "_NoAds"
        // The prompt's close button runs the caller's action again (e.g. reopens the chat limit
        // dialog).
        val action = ActionVoid { callback?.Invoke() }

        LoadingDialog.show(
            activity, R.layout.dialog_yes_no, AdType.MREC_Dialog_Mini, NativeAdUIType.layout_mrec_mini,
            CustomDialogBinder(R.string.dialog_no_ads_title, -1, R.string.dialog_no_ads_btn_yes, R.string.dialog_no_ads_btn_no, true, activity, realTag, action),
            realTag, true, AdShowAction(activity, 1, realTag), R.style.Theme_HoneyChat_Dialog
        )
    }

    /**
     * Does nothing when AdConfig rejects this position name. Otherwise tryShowAd is tried first
     * with the container, and showAd is called only when it returns false, with a callback
     * carrying the same tag, type, layout and container.
     */
    fun showAdIfAvailable(tag: String, activity: FragmentActivity, adType: AdType, uiType: NativeAdUIType?, container: ViewGroup?) {
        if (!AdConfig.CheckPosCanShow(adType.name)){
            return
        }

        val adManager = AdManager.instance
        if (!adManager.tryShowAd(tag, activity, adType, container)) {
            adManager.showAd(activity, adType, uiType,
                com.google.firebase.remoteconfig.internal.hct000i00000iI_2(activity, tag, adType, uiType, container, 5))
        }
    }

    /**
     * The title is the girl's name and the text is the viewId string formatted with her name,
     * while her avatar and banner URLs go in as the icon and the action. Nothing is scheduled when
     * push is disabled in prefs or the girl list is empty. A scheduling exception is printed and
     * swallowed.
     */
    fun sendPushNotification(pushType: PushType, viewId: Int, delay: Int, activity: Activity) {
        if (!AppGraph.instance.get().prefs.hasEnablePush) {
            return
        }

        // Pegar uma menina aleatória da lista
        val girls = GirlManager.instance.getGirls()
        val girl = if (CollectionUtils.isEmpty(girls)) null else girls[Random(System.nanoTime()).nextInt(girls.size) % (girls.size + 1)]

        if (girl != null) {
            val id      = pushType.value
            val title   = girl.name
            val content = StringUtils.getString(viewId, girl.name)
            val icon    = girl.GetInfoImageUrl(GirlInfo.GirlImgType.avatar, false)
            val action  = girl.GetInfoImageUrl(GirlInfo.GirlImgType.banner, false)
            try {
                PushUtils.scheduleNotification(id, title, content, icon, action, delay, activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tries a rewarded ad under the UnlockPhoto tag, with the caller's callback wrapped for this
     * photo. When tryShowRewarded returns false, it shows the no-ads prompt with a
     * PhotoUnlockAction for the same girl and photo, and starts a preload for later attempts.
     */
    fun unlockPhoto(context: FragmentActivity, curGirlInfo: GirlInfo, photoUrl: String, callback: hct00i0000iII_2) {
        val realCallback = hct00i0000iII_2(17, photoUrl, callback)
        val adManager = AdManager.instance
        if (!adManager.tryShowRewarded(context, "UnlockPhoto", realCallback, ActionCallback(5) as Action<String>)) {
            showNoAdsPrompt(context, "UnlockPhoto", PhotoUnlockAction(context, curGirlInfo, photoUrl, callback))
            adManager.preload(context)
        }
    }
}
