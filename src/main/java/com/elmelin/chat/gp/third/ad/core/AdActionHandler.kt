/*
 * Routes one callback to a branch picked by kind, with kinds 0 to 8 handled and every other value
 * going to ChatListProFragment, and casts target to the type that branch expects. Kind 0 reads an
 * AdItem message and forwards show, load or preload requests to the shared AdManager, based on the
 * message's action ordinal and ad type. The other kinds update purchase-dependent UI, page flow or
 * flags on one screen or on PurchaseManager. If target does not match the type the kind expects,
 * the cast throws ClassCastException.
 */
package com.elmelin.chat.gp.third.ad.core

import android.view.View
import app.ad.AdItem
import app.ad.launch.ActionDispatcher
import app.chat.ads.ChatAdUtils
import app.core.LoadingDialog
import app.dots.CallbackHub
import app.purchase.PurchaseManager
import app.view.binding.ListPanelBinding
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.common.msg.MsgAction
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import com.elmelin.chat.gp.third.iap.IapMgr.InitStatus
import com.elmelin.chat.gp.ui.base.ActivityBase
import com.elmelin.chat.gp.ui.chat.ChatActivity
import com.elmelin.chat.gp.ui.iap.BtnBuyFragment
import com.elmelin.chat.gp.ui.iap.SubscriptionActivity
import com.elmelin.chat.gp.ui.intro.IntroActivity
import com.elmelin.chat.gp.ui.main.ChatListProFragment
import com.elmelin.chat.gp.ui.setting.ActivitySelectLanguage
import com.elmelin.chat.gp.ui.setting.ActivitySetting
import com.revenuecat.purchases.Purchases
import paging.SubscriptionActionCallback
import java.util.Objects

/**
 * kind is fixed at construction, so an instance runs the same branch on every Invoke, and target
 * is untyped until that branch casts it.
 */
class AdActionHandler(
    val target: Any,
    val kind: Int
) : MsgAction {

    override fun Invoke(arg0: Any?) {
        when (kind) {
            0 -> {
                // For kind 0, any argument that is not an AdItem is ignored without error.
                if (arg0 is AdItem) {
                    val temp = arg0
                    Objects.toString(temp.msgAction)
                    val adType = temp.adType
                    Objects.toString(adType)
                    // Branches use MsgAD.Action ordinals (Show, Load, Close), so reordering those
                    // constants changes which branch runs.
                    val action = temp.msgAction.ordinal
                    val activity = temp.activity
                    when (action) {
                        // show
                        0 -> {
                            // Placement falls back to the enum constant's name, so an Interstitial
                            // item with no text is shown under placement "Interstitial".
                            val placement = temp.text ?: adType.name
                            // The MREC constants take the MREC path. Show passes no callbacks.
                            when (adType) {
                                AdType.AppOpen -> {
                                    AdManager.instance
                                        .showAppOpen(activity, placement, null, null)
                                }
                                AdType.Interstitial -> {
                                    AdManager.instance
                                        .showAd(activity, placement, null, null)
                                }
                                AdType.InterstitialNative -> {
                                    AdManager.instance.showNativeAd(
                                        temp.activity, placement, null, null
                                    )
                                }
                                AdType.MREC_Main, AdType.MREC_Dialog, AdType.MREC_Lang, AdType.MREC_Dialog_Mini, AdType.MREC_Chat -> {
                                    val mgr = AdManager.instance
                                    // valueOf on the constant's own name returns that same AdType
                                    // constant.
                                    val type = AdType.valueOf(adType.name)
                                    val container = temp.container
                                    mgr.tryShowAd(placement, temp.activity, type, container)
                                }
                                else -> {}
                            }
                        }
                        // load
                        1 -> {
                            // callback may be null, and the fallback branch's safe call then skips
                            // it.
                            val uiType = temp.nativeAdUiType
                            val callback = temp.tpAction
                            // Reward and Banner never invoke the callback. Any other unhandled
                            // type gets false.
                            when (adType) {
                                AdType.AppOpen -> AdManager.instance.loadAppOpen(activity, callback)
                                AdType.Interstitial -> AdManager.instance.loadInterstitial(activity, callback)
                                AdType.InterstitialNative -> AdManager.instance.loadNative(activity, callback)
                                AdType.Reward, AdType.Banner -> {}
                                AdType.MREC_Main, AdType.MREC_Dialog, AdType.MREC_Lang, AdType.MREC_Dialog_Mini, AdType.MREC_Chat -> {
                                    AdManager.instance.loadAd(
                                        activity,
                                        AdType.valueOf(adType.name), uiType,
                                        callback
                                    )
                                }
                                else -> callback?.Invoke(false)
                            }
                        }
                        // preload with a UI type
                        2 -> {
                            // Preload starts MREC loads with no callback, so nobody is told when
                            // they finish, and other ad types are ignored.
                            val uiType = temp.nativeAdUiType
                            when (adType) {
                                AdType.MREC_Main, AdType.MREC_Dialog, AdType.MREC_Lang, AdType.MREC_Dialog_Mini, AdType.MREC_Chat -> {
                                    val mgr = AdManager.instance
                                    val type = AdType.valueOf(adType.name)
                                    mgr.loadAd(activity, type, uiType, null)
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
                return
            }

            1 -> {
                // Visibility is updated first, and the ad is refreshed only for Pro users.
                val activity = target as ChatActivity
                activity.updateVisibility()
                if ((PurchaseManager.instance.get() as PurchaseManager).isPro()) {
                    activity.refreshAd()
                }
                return
            }

            2 -> {
                val activity = target as IntroActivity
                activity.showNextPage()
                return
            }

            3 -> {
                val activity = target as ActivityBase<*>
                activity.adShown = true
                return
            }

            4 -> {
                val manager = target as PurchaseManager
                // Customer info is fetched only once IAP init has succeeded, and any other status
                // does nothing here with no retry.
                if (manager.initStatus == InitStatus.SUCCESS) {
                    Purchases.sharedInstance.getCustomerInfo(
                        CallbackHub(
                            9,
                            manager,
                            null
                        )
                    )
                }
                return
            }

            5 -> {
                (target as BtnBuyFragment).onPayFinished()
                return
            }

            6 -> {
                val activity = target as SubscriptionActivity
                if ((PurchaseManager.instance.get() as PurchaseManager).isPro()) {
                    // Only Pro users see the payment-success dialog with a mini MREC, which is
                    // subject to the ad frequency check, and non-Pro users get nothing.
                    val callback = SubscriptionActionCallback(activity, 4)
                    LoadingDialog.showAdDialog(
                        activity = activity,
                        layoutResId = R.layout.dialog_pay_success,
                        adType = AdType.MREC_Dialog_Mini,
                        nativeAdUIType = NativeAdUIType.layout_mrec_mini,
                        tpAction = ActionDispatcher(callback, 4),
                        placement = "PaySuccess",
                        isCheckAdFrequency = true,
                        state = null,
                        themeResId = R.style.dialogWindowAnim
                    )
                }
                return
            }

            7 -> {
                val activity = target as ActivitySelectLanguage
                // Only an MREC_Lang argument sets clickPending, while other types or null leave it
                // unchanged.
                if (arg0 is AdType && arg0 == AdType.MREC_Lang) {
                    activity.clickPending = true
                }
                return
            }

            8 -> {
                val binding = (target as ActivitySetting).binding as ListPanelBinding
                // GONE removes the title from layout for non-Pro users instead of just hiding it.
                val visibility = if ((PurchaseManager.instance.get() as PurchaseManager).isPro()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.titleText.visibility = visibility
                return
            }

            else -> {
                (target as ChatListProFragment).handlePayFinish()
                return
            }
        }
    }
}
