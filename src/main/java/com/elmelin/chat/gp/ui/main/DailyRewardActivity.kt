/*
 * Shows the daily reward screen: a message about the sign-in state, a sign button, a loading
 * animation and an MREC ad inside the adBar card. initViews sets up the status bar, the insets,
 * the ad type and back handling. initData picks the message from the signed flag and the
 * KEY_TODAY_CAN_SIGN value, then sets the loading views from adLoading. handleSignResult takes
 * sign results. A zero result records the day's sign-in once, posts MSG_SIGN and posts a
 * DeferredTask to contentView. A nonzero result sets adLoading and asks
 * ChatAdUtils.addLeftChatCount for one more chat.
 */
package com.elmelin.chat.gp.ui.main

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.applovin.mediation.nativeAds.hct0000i000000I_2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.ui.base.ActivityBaseWithNativeAd
import com.google.android.material.sidesheet.hct000i00000iI_2
import app.view.binding.ActivityBinding
import app.view.binding.CardFrameBinding
import app.view.binding.LottieFrameBinding
import graph.AppGraph
import app.chat.ads.ChatAdUtils
import app.chat.ads.DeferredTask
import app.main.InsetsListener
import analytics.EventLogger
import msg.MsgBus
import views.ViewFinder
import t.sdk.api.R

class DailyRewardActivity : ActivityBaseWithNativeAd<ActivityBinding>() {
    /**
     * Starts false; while it is true, initData shows daily_reward_info_error whatever the stored
     * sign-in value is.
     */
    var signed: Boolean = false
    var adLoading: Boolean = false
    /**
     * The two views swap: adLoading true makes loadingView INVISIBLE and the lottie container
     * VISIBLE, and false does the reverse. INVISIBLE keeps each view's space, so the layout does
     * not shift. adLoading is read only when this runs, as initData does at its end.
     */
    fun updateLoadingViews() {
        binding.loadingView.visibility = if (adLoading) View.INVISIBLE else View.VISIBLE
        binding.lottieFrame.lottieContainer.visibility = if (adLoading) View.VISIBLE else View.INVISIBLE
    }

    override fun onReady() {
        ActivityUtils.finishActivity(this)
    }

    override fun initViews() {
        BarUtils.setStatusBarLightMode(this, false)
        val decorView: View = getWindow().getDecorView()
        // Window insets for the whole decor view go to an InsetsListener built on this activity,
        // and the toolbar separately gets a top margin equal to the status bar height.
        decorView.setOnApplyWindowInsetsListener(InsetsListener(this))
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar)
        firstLoad = false
        setAdType(AdType.MREC_Lang)
        this.registerBackPressHandler()
    }

    override fun initData() {
        // There are three messages: a top-up failed in this session (signed), able to sign today,
        // or already used today with the remaining chat count.
        if (signed) {
            binding.messageText.setText(R.string.daily_reward_info_error)
        } else {
            val appPrefs = AppGraph.prefsHolder
            // The as Boolean cast throws ClassCastException if the value returned for this key is
            // some other type.
            val canSign: Boolean = appPrefs.consumeDailyValue("KEY_TODAY_CAN_SIGN", true) as Boolean
            if (canSign) {
                // DailyRewardCnt from the AI config fills the format argument of
                // daily_reward_info_hint; the reward message below also passes leftChatCnt from
                // the user info.
                binding.messageText.setText(this.getString(R.string.daily_reward_info_hint, ChatAdUtils.getAiConfig().DailyRewardCnt))
            } else {
                val msg: String = this.getString(R.string.daily_reward_info_reward, ChatAdUtils.getAiConfig().DailyRewardCnt, (appPrefs.get() as AppGraph).getUserInfo().leftChatCnt)
                binding.messageText.setText(msg)
            }
        }

        this.updateLoadingViews()
    }

    override fun initListeners() {
        binding.signButton.setOnClickListener(hct0000i000000I_2(this, 11))
        // btnBack is not kept in the binding, so its view is fetched again from the root here.
        binding.root.findViewById<View>(R.id.btnBack).setOnClickListener(hct0000i000000I_2(this, 6))
    }

    override fun getAdContainer(): FrameLayout {
        // Gives the base class the frame inside the adBar card, which inflateBinding binds through
        // CardFrameBinding.
        return binding.cardFrame.frameLayout
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityBinding {
        val root: View = inflater.inflate(R.layout.activity_daily_reward, null, false)
        // Each lookup first stores its id, so when a view is missing, id names it; a layout
        // without centerGroup, for example, throws with that resource's name.
        var id: Int = R.id.adBar
        val cardFrame: View? = ViewFinder.findChildViewById(id, root)
        if (cardFrame != null) {
            val binding_cardFrame: CardFrameBinding = CardFrameBinding.bind(cardFrame)
            id = R.id.btnBack
            // btnBack, imageView5, topGroup and txtTitle are only checked for presence, so a
            // layout that lacks any of them still fails inflation.
            if ((ViewFinder.findChildViewById(id, root) as AppCompatImageButton?) != null) {
                id = R.id.btnConfirm
                val signButton: AppCompatImageButton? = ViewFinder.findChildViewById(id, root) as AppCompatImageButton?
                if (signButton != null) {
                    id = R.id.centerGroup
                    val loadingView: LinearLayout? = ViewFinder.findChildViewById(id, root) as LinearLayout?
                    if (loadingView != null) {
                        id = R.id.imageView5
                        if ((ViewFinder.findChildViewById(id, root) as AppCompatImageView?) != null) {
                            id = R.id.loadingAnim
                            val lottieFrame: View? = ViewFinder.findChildViewById(id, root)
                            if (lottieFrame != null) {
                                val binding_lottieFrame: LottieFrameBinding =
                                    LottieFrameBinding.bind(lottieFrame)
                                val contentView: ConstraintLayout = root as ConstraintLayout
                                id = R.id.root
                                val toolbar: ConstraintLayout? =
                                    ViewFinder.findChildViewById(id, root) as ConstraintLayout?
                                if (toolbar != null) {
                                    id = R.id.topGroup
                                    if ((ViewFinder.findChildViewById(id, root) as ConstraintLayout?) != null) {
                                        id = R.id.txtInfo
                                        val messageText: AppCompatTextView? =
                                            ViewFinder.findChildViewById(id, root) as AppCompatTextView?
                                        if (messageText != null) {
                                            id = R.id.txtTitle
                                            if ((ViewFinder.findChildViewById(id, root) as AppCompatTextView?) != null) {
                                                // The root ConstraintLayout is passed twice, as the
                                                // binding's root and as contentView, which
                                                // handleSignResult posts to.
                                                return ActivityBinding(
                                                    contentView,
                                                    binding_cardFrame,
                                                    signButton,
                                                    loadingView,
                                                    binding_lottieFrame,
                                                    contentView,
                                                    toolbar,
                                                    messageText
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val missingId: String = root.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    // Result 0 marks today's sign-in as done
    fun handleSignResult(resultCode: Int) {
        // A nonzero result is the number of chats still to add: adLoading is set, one chat goes
        // through addLeftChatCount, and its reply comes back here with one fewer.
        if (resultCode == 0) {
            adLoading = false
            // Guarded by signed, so the event, stored flag and MSG_SIGN are skipped once signed is
            // true (a failed top-up sets it).
            if (!signed) {
                val appPrefs = AppGraph.prefsHolder

                EventLogger.logEvent("DailySign_Success")
                // Stored under KEY_TODAY_CAN_SIGN, the same key initData passes to
                // consumeDailyValue to choose between the hint and reward messages.
                appPrefs.saveUserValue("KEY_TODAY_CAN_SIGN", false)

                (MsgBus.instance.get() as MsgBus).post(null, "MSG_SIGN")
                appPrefs.saveAppData()
            }

            binding.contentView.post(DeferredTask(this, 9))
        } else {
            adLoading = true
            // The count passed to addLeftChatCount is always 1 whatever resultCode is; resultCode
            // goes into the callback together with this activity.
            ChatAdUtils.addLeftChatCount(1, hct000i00000iI_2(this, resultCode))
        }
    }

    companion object
}
