/*
 * Runs the ad part of the launch. The purchase check and the ad SDK start together, and the
 * caller's action fires only after each has set its ready flag. SDK init ends in an
 * AdUnlockCallback with stepId 0. Its later steps call showStartAds and complete on this instance,
 * so they share its four flags.
 */
package app.ad.launch

import android.app.Activity
import ad.control.AdController
import ad.control.AdDisplayHelper
import app.chat.ads.ChatAdUtils
import app.core.GaidUtils
import app.core.StrUtil
import app.girls.PrefsHolder
import app.purchase.ProPurchaseManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import com.elmelin.chat.gp.ui.launch.step.ILaunchStep
import t.sdk.api.TpApi
import t.sdk.tp.ad.InitListener

/**
 * 广告处理
 */
class AdLaunchStep:ILaunchStep {

    /**
     * Set by the purchase callback, while unlockReady is set by AdUnlockCallback; complete needs
     * both.
     */
    var adsReady = false
    var unlockReady = false

    /**
     * Set by stepIds 1 and 2; nothing shown clears them.
     */
    var langReady = false
    var introReady = false

    override fun doStep(context: Activity, action: TpAction.Action<Boolean>?) {
        LogUtils.d("ADStep doStep")
        ProPurchaseManager.getInstance().initPurchase(context) {
            // 这里处理支付检测完成
            adsReady = true
            complete(action)
        }

        // The remote config key is built from the package name, e.g. a.b.c gives a_b_c_cfg_ad. If
        // that value is empty, the bundled raw ad_config is used.
        val GET_REMOTE_CONFIG = AppUtils.getAppPackageName().replace(".", "_") + "_cfg_ad"
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        var storedConfig = remoteConfig.getString(GET_REMOTE_CONFIG)
        if(StrUtil.isNullOrEmpty(storedConfig)){
            storedConfig = ResourceUtils.readRaw2String(R.raw.ad_config)
        }

        val adManager = AdManager.getInstance()
//        广告接口初始完毕的回调
        val initCallback = AdUnlockCallback(context,this,action, 0)
//        广告用户唯一标识
        adManager.userToken = GaidUtils.getInstance().userToken
        // Without config from either source the SDK never starts, so unlockReady stays false and
        // the action is not invoked.
        if (!StringUtils.isEmpty(storedConfig)){
            val adController = AdController.getHelper()
            val onAdReady: (Boolean) -> Unit = { success -> adManager.onInitResult(success, initCallback) }
            TpApi.SetLogEnable(false)
            val displayHelper = AdDisplayHelper.getInstance()
            // The SDK init result passes through AdController then AdManager onInitResult and ends
            // at initCallback.
            val onSdkReady = InitListener { success -> adController.onInitResult(success, onAdReady) }
            displayHelper.activity = context
            TpApi.Init(context, onSdkReady, storedConfig, "")
        }
    }

    fun complete(action: TpAction.Action<Boolean>?){
        // Fires once with true when both flags hold, then clears them so repeated calls do nothing
        // until both are set again.
        if (adsReady && unlockReady){
            action?.Invoke(true)
            adsReady = false
            unlockReady = false
        }
    }
    fun showStartAds(context: Activity,action: TpAction.Action<Boolean>?){
        // A user who has seen the intro gets MREC_Main, then stepId 3. Otherwise the language ad
        // is shown only when no language is selected yet, and then stepId 4's no-arg Invoke shows
        // the intro ads.
        if (introReady && langReady){
            if (PrefsHolder.getInstance().prefs.hasShowIntro){
                ChatAdUtils.showAdWithCallback(context, AdType.MREC_Main, NativeAdUIType.layout_mrec_chat,
                    AdUnlockCallback(context,this,action, 3))
                return
            }
            val startAction = AdUnlockCallback(context, this,action, 4)
            val showIt = PrefsHolder.getInstance().prefs.hasSelectLang
            if (!showIt){
                ChatAdUtils.showAdWithCallback(context, AdType.MREC_Lang, NativeAdUIType.layout_mrec_lang,
                    TpAction.Action<Any?> { startAction.Invoke() })
            }else{
                startAction.Invoke()
            }
        }
    }

}
