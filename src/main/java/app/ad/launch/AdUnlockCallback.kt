/*
 * Advances the ad launch sequence on one AdLaunchStep, choosing its work by stepId. Step 0 takes
 * the SDK init result, steps 1 and 2 each mark one unlock ad done, and step 3 and the else branch
 * set unlockReady and call complete.
 */
package app.ad.launch

import android.app.Activity
import app.chat.ads.ChatAdUtils
import app.core.KvStore
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType

/**
 * stepId 决定此回调完成启动流程中的哪一步
 */
class AdUnlockCallback(val activity: Activity, val launchStep: AdLaunchStep, val action: TpAction.Action<Boolean>?, val stepId: Int):
    TpAction.Action<Any?>, TpAction.ActionVoid {

    /**
     * Same as the primary constructor with activity and launchStep swapped; step 0 uses this
     * order.
     */
    constructor(launchStep: AdLaunchStep, activity: Activity, action: TpAction.Action<Boolean>?, stepId: Int) :
        this(activity, launchStep, action, stepId)

    override fun Invoke() {
        ChatAdUtils.showAdWithCallback(activity, AdType.MREC_Intro_1, NativeAdUIType.layout_mrec_mini, AdUnlockCallback(activity,launchStep,action, 5))
    }

    override fun Invoke(p0: Any?) {
        // Step 0 needs a non-null Boolean here, since a null throws at the !! below.
        val londAd = p0 as Boolean?
        when(stepId){
            0 -> {
                KvStore.getInstance().put("KEY_AD_UNLOCK_INT_ALL", true)
                KvStore.getInstance().save()
                // On success the unlock and backup ads are both shown. Their callbacks each set
                // one flag, and only the second to finish gets past showStartAds' check.
                if (londAd!!){
                    AdManager.getInstance().showUnlockAd(activity,AdUnlockCallback(launchStep,activity, action, 1))
                    AdManager.getInstance().showBackupAd(activity,AdUnlockCallback(launchStep,activity, action, 2))
                }else{
                    // On failure the caller gets false only if the purchase check already
                    // finished; otherwise its later complete call passes true.
                    launchStep.unlockReady = true
                    if (launchStep.adsReady) {
                        action?.Invoke(londAd)
                        launchStep.adsReady = false
                        launchStep.unlockReady = false
                    }
                }
            }
            1 -> {
                launchStep.langReady = true
                launchStep.showStartAds(activity, action)
            }
            2 -> {
                launchStep.introReady = true
                launchStep.showStartAds(activity, action)
            }
            3 -> {
                AdManager.getInstance().dismissLoading(activity)
                ChatAdUtils.showAdsSequentially(activity,ChatAdUtils.nativeAdSpecs)
                launchStep.unlockReady = true
                launchStep.complete(action)
            }

            else ->{
                // Reached with stepId 5 from the no-arg Invoke, or with any other unmatched
                // stepId. It shows the last two intro ads without waiting for them, then
                // completes.
                ChatAdUtils.showAdWithCallback(activity, AdType.MREC_Intro_2, NativeAdUIType.layout_mrec_mini,null)
                ChatAdUtils.showAdWithCallback(activity, AdType.MREC_Intro_3, NativeAdUIType.layout_mrec_mini,null)
                launchStep.unlockReady = true
                launchStep.complete(action)
            }
        }

    }
}
