package com.elmelin.chat.gp.third.ad.core

import ad.control.AdController
import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.Keep
import app.ad.AdItem
import app.core.LoadingDialog
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action2
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action3
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.CustomData
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import com.elmelin.chat.gp.third.remote.model.AdConfig
import com.elmelin.chat.gp.ui.base.ActivityBase
import t.sdk.api.TpApi

/**
 * The app's ad manager: every screen asks for its ads here, by AdType (natives, rewarded) or by a
 * source tag (the full-screen ads); AdController holds the per-type callbacks below it.
 */
class AdManager {
    @Keep
    inner class ProductConfig {
        /**
         * The default text keeps a backslash before every quote.
         */
        var ad_click = "{\\\"1\\\":100, \\\"2\\\":100}"
    }

    /** A load waiting for its type's result: the callback gets true or false. */
    class PendingLoad(val type: AdType, val callback: Action<in Boolean>?)

    lateinit var pendingRequests: MutableList<PendingLoad>
    /** Number of the last load request sent down (-1 before the first). */
    var lastRequestId = -1L
    var userToken: String? = null
    var inited = false

    /** Set while a purchase runs, so no app-open ad comes up over the store. */
    var suppressed = false
    val adsDisabled: Boolean get() = suppressed

    /** A full-screen ad has been shown in this run. */
    var shown = false
    var isAdShowing = false

    private val loading = HashSet<AdType>()
    private var appOpenTag: String? = null
    private var appOpenClose: ActionVoid? = null
    private var appOpenFail: Action<in String>? = null

    companion object {
        @JvmStatic
        val holder = AdEventManager(AdManagerFactory)

        @JvmStatic
        @get:JvmName("instance")
        val instance: AdManager get() = holder.get()

        @JvmStatic
        fun getInstance(): AdManager = holder.get()
    }

    fun onInitResult(success: Boolean, callback: Action<in Boolean>?) {
        inited = success
        callback?.Invoke(success)
    }

    /** Start-up: the interstitial of the start is loaded; the callback gets the result. */
    fun showUnlockAd(activity: Activity, callback: Action<in Boolean>?) {
        loadInterstitial(activity, callback)
    }

    /** Start-up: the app-open ad is loaded as the backup full-screen ad. */
    fun showBackupAd(activity: Activity, callback: Action<in Boolean>?) {
        loadAppOpen(activity, callback)
    }

    fun dismissLoading(activity: Activity?) {
        LoadingDialog.dismiss()
    }

    /** The screen hears the ad messages (AdItem) while it lives. */
    fun attach(activity: ActivityBase<*>) {
        activity.addMsgListener(AdItem::class.java.simpleName, AdHolder.sharedHelper.get().listener)
    }

    fun isSupported(type: AdType): Boolean = AdController.getHelper().isAvailable(type)

    /**
     * Loads the type unless it is ready; the callback gets true once it is, false if it fails.
     * Requests for a type already loading wait for that load.
     */
    fun loadAd(activity: Activity, type: AdType, uiType: NativeAdUIType?, callback: Action<in Boolean>?) {
        val controller = AdController.getHelper()
        if (controller.isAvailable(type)) {
            callback?.Invoke(true)
            return
        }
        if (!controller.states.containsKey(type) || !TpApi.HasSupportAdType(type.name)) {
            callback?.Invoke(false)
            return
        }
        pendingRequests.add(PendingLoad(type, callback))
        if (!loading.add(type)) {
            return
        }
        lastRequestId++
        val ref = CustomData()
        ref.userId = userToken
        ref.customData = uiType?.name ?: type.name
        controller.loadAd(activity, type,
            Action2 { _, _ -> onLoadResult(type, true) }, null,
            Action3 { _, _, _ -> onLoadResult(type, false) }, ref)
    }

    private fun onLoadResult(type: AdType, loaded: Boolean) {
        loading.remove(type)
        val waiting = pendingRequests.filter { it.type == type }
        pendingRequests.removeAll(waiting)
        for (request in waiting) {
            request.callback?.Invoke(loaded)
        }
    }

    /** Makes the native of this type ready for the screen that shows it next. */
    fun showAd(activity: Activity, type: AdType, uiType: NativeAdUIType?, callback: Action<in Boolean>?) {
        loadAd(activity, type, uiType, callback)
    }

    fun loadInterstitial(activity: Activity, callback: Action<in Boolean>?) = loadAd(activity, AdType.Interstitial, null, callback)

    fun loadNative(activity: Activity, callback: Action<in Boolean>?) = loadAd(activity, AdType.InterstitialNative, null, callback)

    fun loadAppOpen(activity: Activity, callback: Action<in Boolean>?) = loadAd(activity, AdType.AppOpen, null, callback)

    /** Loads the full-screen ads the screens show by tag. */
    fun preload(activity: Activity) {
        loadAd(activity, AdType.Interstitial, null, null)
        loadAd(activity, AdType.Reward, null, null)
        loadAd(activity, AdType.AppOpen, null, null)
    }

    fun loadAds(activity: Activity) = preload(activity)

    /** Shows a ready native of this type in the container; false when none is ready. */
    fun tryShowAd(tag: String, activity: Activity, type: AdType, container: ViewGroup?): Boolean {
        if (!isSupported(type)) {
            return false
        }
        AdController.getHelper().showAd(activity, type, null, AdEventCallback(tag, 1), null, null, null, container)
        return true
    }

    /**
     * The interstitial for a source tag, if one is ready: onClose after it closes, else onFail
     * (and a load starts for next time).
     */
    fun showAd(activity: Activity, tag: String, onClose: ActionVoid?, onFail: Action<in String>?) {
        showFullScreen(activity, AdType.Interstitial, tag, onClose, onFail, 2, 2, 3)
    }

    fun showAdIfAvailable(activity: Activity, tag: String, onClose: ActionVoid?, onFail: Action<in String>?) {
        showAd(activity, tag, onClose, onFail)
    }

    /** Like showAd, but when none is ready it waits for a load behind the loading dialog. */
    fun showAdPrompt(activity: Activity, tag: String, onClose: ActionVoid?, onFail: Action<in String>?) {
        if (isSupported(AdType.Interstitial)) {
            showAd(activity, tag, onClose, onFail)
            return
        }
        LoadingDialog.show(activity)
        loadInterstitial(activity, Action { loaded ->
            LoadingDialog.dismiss()
            if (loaded == true) {
                showAd(activity, tag, onClose, onFail)
            } else {
                onFail?.Invoke("Load Ad Failed")
            }
        })
    }

    /** The full-screen native (InterstitialNative) for a source tag. */
    fun showNativeAd(activity: Activity, tag: String, onClose: ActionVoid?, onFail: Action<in String>?) {
        showFullScreen(activity, AdType.InterstitialNative, tag, onClose, onFail, 1, 1, 2)
    }

    fun showAppOpen(activity: Activity, tag: String?, onClose: ActionVoid?, onFail: Action<in String>?) {
        showFullScreen(activity, AdType.AppOpen, tag ?: AdType.AppOpen.name, onClose, onFail, 0, 0, 0)
    }

    /**
     * App-open on resume: keeps the tag and callbacks for showAppOpen and tells whether the ad may show
     * now (none while a purchase runs).
     */
    fun prepareAppOpen(activity: Activity, tag: String, onClose: ActionVoid?, onFail: Action<in String>?): Boolean {
        appOpenTag = tag
        appOpenClose = onClose
        appOpenFail = onFail
        return !suppressed && isSupported(AdType.AppOpen)
    }

    fun showPreparedAppOpen(activity: Activity, tag: String?) {
        showAppOpen(activity, tag ?: appOpenTag, appOpenClose, appOpenFail)
        appOpenClose = null
        appOpenFail = null
    }

    /**
     * A rewarded ad for the tag, if one is ready: onReward runs after it closes with the reward
     * earned. False when none is ready.
     */
    fun tryShowRewarded(activity: Activity, tag: String, onReward: ActionVoid?, onFail: Action<in String>?): Boolean {
        if (!isSupported(AdType.Reward)) {
            return false
        }
        var rewarded = false
        val onClose = ActionVoid {
            if (rewarded) {
                onReward?.Invoke()
            } else {
                onFail?.Invoke("Reward Not Earned")
            }
        }
        val rewardEvent = AdEventCallback(tag, 6)
        isAdShowing = true
        AdController.getHelper().showAd(activity, AdType.Reward,
            AdCloseCallback(this, activity, onClose, tag, 3),
            AdEventCallback(tag, 4),
            AdShowFailedCallback(this, onFail, 3),
            AdEventCallback(tag, 5),
            Action3 { a, b, c ->
                rewarded = true
                rewardEvent.Invoke(a, b, c)
            })
        return true
    }

    /** After a full-screen ad closed: the caller goes on and the next ads load. */
    fun onAdClosed(context: Activity, callback: ActionVoid?) {
        callback?.Invoke()
        preload(context)
    }

    private fun showFullScreen(activity: Activity, type: AdType, tag: String, onClose: ActionVoid?, onFail: Action<in String>?,
                               closeKind: Int, showKind: Int, clickKind: Int) {
        if (!isSupported(type) || !AdConfig.CheckPosCanShow(type.name)) {
            onFail?.Invoke("Ad Not Ready")
            loadAd(activity, type, null, null)
            return
        }
        isAdShowing = true
        AdController.getHelper().showAd(activity, type,
            AdCloseCallback(this, activity, onClose, tag, closeKind),
            AdShowCallback(this, tag, showKind),
            AdShowFailedCallback(this, onFail, closeKind),
            AdEventCallback(tag, clickKind),
            null)
    }
}
