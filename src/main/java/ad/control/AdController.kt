/*
 * Ad calls for each AdType go through a per-type AdListenerAdapter that holds the caller's
 * callbacks. onInitResult must run first: it fills states from AdTypeRegistry and registers each
 * adapter with TpApi. Until then isAvailable returns false, and loadAd and showAd do nothing.
 * loadAd and showAd put their callbacks on the adapter before asking AdDisplayHelper to act, so
 * SDK events reach the latest caller's callbacks. The tag-based methods pass straight through to
 * AdManager.
 */
package ad.control

import android.app.Activity
import android.view.ViewGroup
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action2
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action3
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action4
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import com.elmelin.chat.gp.third.ad.core.AdEventManager
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.CustomData
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import com.elmelin.chat.gp.third.remote.model.AdConfig
import t.sdk.api.TpApi
import java.util.HashMap

/**
 * 按广告类型保存回调，并通过 AdDisplayHelper 加载、展示广告
 */
class AdController {

    /**
     * Every accessor below goes through helperHolder, so they all share whatever instance it hands
     * out.
     */
    companion object {
        @JvmStatic
        val helperHolder = AdEventManager(AdControllerFactory)

        /** The same holder under the names the screens read it by. */
        @JvmStatic
        val holder get() = helperHolder

        @JvmStatic
        fun getConfigHolder() = helperHolder

        @JvmStatic
        val instance: AdController get() = helperHolder.get()

        @JvmStatic
        fun getHelper(): AdController = helperHolder.get()

        @JvmStatic
        fun isAdReady(type: AdType): Boolean = helperHolder.get().isAvailable(type)
    }

    /**
     * AdControllerFactory sets this to an empty map and onInitResult fills it, and reading it
     * before the factory sets it throws.
     */
    internal lateinit var states: HashMap<AdType, AdListenerAdapter>


    fun isAvailable(type: AdType): Boolean {
        // A type with no adapter, as before onInitResult, gives false without asking the SDK.
        return states[type]?.let {
            AdDisplayHelper.holder.get()
            // onInitResult sets adType to the map key, so this name equals type.name.
            TpApi.IsAvaiable(it.adType.name)
        } ?: false
    }

    fun showAd(
        activity: Activity,
        type: AdType,
        onAdClose: Action4<String?, String?, String?, Boolean?>?,
        onAdImpression: Action3<String?, String?, String?>?,
        onAdCloseDetailed: Action4<String?, String?, String?, String?>?,
        onAdClick: Action3<String?, String?, String?>?,
        onReward: Action3<String?, String?, String?>?,
        vg: ViewGroup? = null
    ) {
        // An unregistered type returns silently, and no callback fires.
        if (states.containsKey(type)) {
            states[type]?.let {
                // These overwrite the callbacks of any earlier showAd for this type, so only the
                // latest caller's callbacks are kept.
                it.onAdImpression = onAdImpression
                it.onReward = onReward
                it.onAdClose = onAdClose
                it.onAdClick = onAdClick
                it.onAdCloseDetailed = onAdCloseDetailed

                val helper = AdDisplayHelper.holder.get()

                helper.show(activity, it.adType, vg)
            }
        }
    }

    /**
     * 广告位不允许展示时直接通过 onAdFail 回调
     */
    fun loadAd(
        context: Activity,
        type: AdType,
        onAdLoad: Action2<String?, String?>? = null,
        onAdGroupLoadStart: Action2<String?, String?>? = null,
        onAdFail: Action3<String?, String?, String?>,
        ref: CustomData? = null
    ) {
        // An unknown type returns without calling onAdFail, unlike the CheckPos rejection below.
        if (states.containsKey(type)) {

            AdManager.holder.get()
            val b = AdConfig.CheckPosCanShow(type.name)
            // When AdConfig rejects the placement, onAdFail gets the type name twice plus the
            // reason, and nothing loads.
            if (!b) {
                onAdFail.Invoke(type.name, type.name, "Ignore by CheckPos")
                return
            }

            states[type]?.let {

                // The callbacks are stored before load starts so that events raised by the load
                // find them.
                it.onAdLoad = onAdLoad
                it.onAdFail = onAdFail
                it.onAdGroupLoadStart = onAdGroupLoadStart

                val helper = AdDisplayHelper.holder.get()

                helper.load(context, it.adType, ref)
            }
        }
    }

    /**
     * After TpApi's init: one callback store per AdType, each set as the listener of the
     * placement of the same name, then the result goes on.
     */
    fun onInitResult(success: Boolean, callback: (Boolean) -> Unit) {
        // Running this again replaces every adapter and drops callbacks set by earlier loadAd or
        // showAd calls.
        for (type in AdTypeRegistry.adTypes) {
            val adapter = AdListenerAdapter()
            adapter.adType = type
            states[type] = adapter
            TpApi.SetAdListener(type.name, adapter)
        }
        // The callback runs after registration and gets success unchanged, whether or not init
        // succeeded.
        callback(success)
    }

    /** The start-up interstitial of the loading screen (tag "init"). */
    fun preloadAds(activity: Activity, tag: String, onClose: ActionVoid?, onFail: Action<in String>?) {
        // This is the same forward as showPrompt: both call AdManager.showAdPrompt with the given
        // tag.
        AdManager.instance.showAdPrompt(activity, tag, onClose, onFail)
    }

    fun loadNativeAd(activity: Activity, type: AdType, uiType: NativeAdUIType?, callback: Action<in Boolean>?) {
        AdManager.instance.loadAd(activity, type, uiType, callback)
    }

    fun showPrompt(activity: Activity, tag: String, onClose: ActionVoid?, onFail: Action<in String>?) {
        AdManager.instance.showAdPrompt(activity, tag, onClose, onFail)
    }

    fun showAd(activity: Activity, tag: String, onClose: ActionVoid?, onFail: Action<in String>?) {
        AdManager.instance.showAd(activity, tag, onClose, onFail)
    }

    /**
     * App-open on resume: true when an app-open ad may show now; the callbacks are kept for show.
     */
    fun showIfReady(activity: Activity, tag: String, onClose: ActionVoid?, onFail: Action<in String>?): Boolean {
        // The result comes straight from AdManager, and show later displays the ad prepared here.
        return AdManager.instance.prepareAppOpen(activity, tag, onClose, onFail)
    }

    fun preload(activity: Activity, callback: Action<in Boolean>?) {
        AdManager.instance.loadAppOpen(activity, callback)
    }

    /**
     * This forwards to AdManager's prepared app-open display, and placement may be null.
     */
    fun show(activity: Activity, placement: String?) {
        AdManager.instance.showPreparedAppOpen(activity, placement)
    }
}
