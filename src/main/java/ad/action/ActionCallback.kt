/*
 * One class implements several callback interfaces at once, and the kind passed to its constructor
 * picks which branch runs in the two Invoke overloads. The kind 0 branch turns install-referrer
 * data into a map, sets the TenjinTracker attributed flag, reports the referrer once per install
 * through TaskRunner, and posts an IsOrganic event on every call. Other branches show a toast,
 * track a remote-config event, post chat-list refresh messages on EventHub, or clear the AdManager
 * suppression flag. SetUpCustom binds and wires a rate-us dialog, and the remaining overrides pass
 * ad revenue, SDK setup and a boolean result on to other singletons.
 */
package ad.action

import com.elmelin.chat.gp.R
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.hct00i0000iII_2
import androidx.work.impl.model.DialogRateUsBinding
import com.applovin.impl.sdk.ad.hct000i00000I_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.snackbar.hct0000i000000I_2
import com.elmelin.chat.gp.common.utils.ApkUtils.ReferrerInfo
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import com.elmelin.chat.gp.common.utils.DialogUtils.OnCustomListener
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.ui.iap.SubscriptionActivity
import com.elmelin.chat.gp.ui.intro.IntroActivity
import com.elmelin.chat.gp.ui.setting.ReportContentActivity
import app.renronix.RenroNix
import app.analytics.EventTracker
import app.chat.ads.ChatAdUtils
import app.core.DismissClickListener
import app.core.RatingChangeListener
import app.core.TaskRunner
import app.core.TextUtil
import app.core.ToastHelper
import app.events.EventHub
import app.girls.GirlsPrefs
import app.tracking.TenjinTracker
import app.ui.ViewFinder
import app.util.LogHelper
import kotlin.text.hct00i0000I0_2
import t.sdk.tp.ad.TenjinSDK
import t.sdk.tp.ad.max.MaxMgr
import t.securit.api.model.WithBool

/**
 * Shared callback implementation; [kind] selects which callback body runs.
 */
class ActionCallback(
    @JvmField val kind: Int
) : Action<Any?>,
    MaxAdRevenueListener,
    WithBool,
    OnCustomListener,
    ActionVoid,
    AppLovinSdk.SdkInitializationListener {

    /**
     * The owner argument is ignored and kind is fixed at 0, so such an instance runs the referrer
     * branch of Invoke(Any?) and the else branch of the no-argument Invoke.
     */
    constructor(owner: ActionOwner) : this(0)

    /**
     * The expected argument type depends on kind: ReferrerInfo for 0, String for 5 and 8, ChatInfo
     * for 9, and Boolean for the fallback, so a value of another type fails at the cast.
     */
    override fun Invoke(o: Any?) {
        when (this.kind) {
            0 -> {
                // A null ReferrerInfo skips all reporting and the branch just returns.
                val info = o as ReferrerInfo?
                if (info != null) {
                    val hashMap = HashMap<String, Any?>()
                    hashMap.put("referrerUrl", info.referrerUrl)
                    // Install and click times are multiplied by 1000 before millis2Date, treating
                    // them as seconds; for example, 60 becomes 60000 milliseconds.
                    hashMap.put(
                        "appInstallTime",
                        TimeUtils.millis2Date(info.appInstallTime * 1000)
                    )
                    hashMap.put(
                        "instantExperienceLaunched",
                        info.instantExperienceLaunched
                    )
                    hashMap.put(
                        "referrerClickTime",
                        TimeUtils.millis2Date(info.referrerClickTime * 1000)
                    )
                    val referrerUrl = info.referrerUrl
                    LogUtils.d(
                        "CheckReferrerUrl = " + referrerUrl
                    )
                    // A null or empty referrer sets attributed to true, just as a non-matching one
                    // does; only a true result from the check against "facebook" leaves the flag
                    // unchanged.
                    if (!TextUtil.isNullOrEmpty(referrerUrl)) {
                        if (hct00i0000I0_2.hct00i00i00I0(
                                "facebook",
                                referrerUrl!!
                            )
                        ) {
                            LogUtils.d(
                                "CheckReferrerUrl is true"
                            )
                        } else {
                            LogUtils.d(
                                "CheckReferrerUrl is false"
                            )
                            (TenjinTracker.lazyPrefs.get() as TenjinTracker).attributed = true
                        }
                    } else {
                        LogUtils.d(
                            "CheckReferrerUrl is false"
                        )
                        (TenjinTracker.lazyPrefs.get() as TenjinTracker).attributed = true
                    }
                    // IsOrganic is read after the branches above, so it already reflects any true
                    // value set there.
                    val organicHolder = TenjinTracker.lazyPrefs
                    hashMap.put(
                        "IsOrganic",
                        (organicHolder.get() as TenjinTracker).attributed
                    )
                    val prefsHolder = GirlsPrefs.inst
                    // The referrer info is reported only once per install.
                    if (!(prefsHolder.get() as GirlsPrefs).appData().HasReportRreferrerUrl) {
                        // The event is built with the code 11, the name GetReferrerInfo and the
                        // whole map, then posted with the code 27.
                        val referrerEvent = hct00i0000iII_2(11, "GetReferrerInfo", hashMap)
                        (TaskRunner.instance.get() as TaskRunner).post(
                            hct000i00000I_2(referrerEvent, 27)
                        )
                        (prefsHolder.get() as GirlsPrefs).appData().HasReportRreferrerUrl = true
                        // The flag is set and saveAppData is called right after posting, so later
                        // calls find HasReportRreferrerUrl true and skip this block.
                        prefsHolder.saveAppData()
                    }
                    // Unlike the referrer event, this IsOrganic event is posted every time
                    // non-null info arrives.
                    val organicArgs = arrayOf<Any?>("IsOrganic", (organicHolder.get() as TenjinTracker).attributed)
                    val organicEvent = hct000i00000I_2(false, organicArgs)
                    (TaskRunner.instance.get() as TaskRunner).post(hct000i00000I_2(organicEvent, 27))
                }
                return
            }

            3 -> {
                val shown = o as Boolean?
                val pages = IntroActivity.pages
                return
            }

            5 -> {
                // Kind 5 shows the given string as a toast.
                ToastHelper.showToast(o as String?)
                return
            }

            7 -> {
                val view = o as View?
                val config = ChatAdUtils.defaultAiConfig
                return
            }

            8 -> {
                // The two-slot array forms one key/value pair, "msg" followed by the string, and
                // is spread into track.
                val args = arrayOfNulls<Any>(2)
                args[0] = "msg"
                // This cast is to a non-null String, so a null argument fails here.
                args[1] = o as String
                EventTracker.track("RemoteConfig_Complete", *args)
                return
            }

            9 -> {
                val info = o as ChatInfo?
                (EventHub.instance.get() as EventHub).post(true, "MSG_REFRESH_CHAT_LIST")
                return
            }

            else -> {
                val result = o as Boolean?
                val entryType = SubscriptionActivity.DEFAULT_VALUE
                // Every kind not matched above, such as 1, 2 or 4, ends here and clears suppressed
                // on the shared AdManager.
                AdManager.instance.suppressed = false
                return
            }
        }
    }

    override fun Call(b: Boolean?) {
        // A null result counts as no ban.
        RenroNix.started = b == true
        // The raw value is logged, so a null shows as null even though started was set to false.
        LogHelper.log("isSecurityBan:$b")
    }

    /**
     * Each child is looked up in a fixed order, and missingId is updated before each lookup, so
     * the thrown message names the first view not found; for example, if bg and btn_group exist
     * but btn_no does not, the error reports btn_no.
     */
    override fun SetUpCustom(dialog: Dialog, rootView: View) {
        // Holds the id of the view being looked up so a missing one can be reported.
        var missingId = R.id.bg
        if (ViewFinder.findChildViewById(R.id.bg, rootView) as AppCompatImageView? != null) {
            missingId = R.id.btn_group
            if (ViewFinder.findChildViewById(R.id.btn_group, rootView) as LinearLayout? != null) {
                missingId = R.id.btn_no
                val button = ViewFinder.findChildViewById(R.id.btn_no, rootView) as AppCompatButton?
                if (button != null) {
                    missingId = R.id.btn_yes
                    val layout = ViewFinder.findChildViewById(R.id.btn_yes, rootView) as ConstraintLayout?
                    if (layout != null) {
                        missingId = R.id.img_arrow
                        val firstImage = ViewFinder.findChildViewById(R.id.img_arrow, rootView) as AppCompatImageView?
                        if (firstImage != null) {
                            missingId = R.id.img_hint
                            val secondImage = ViewFinder.findChildViewById(R.id.img_hint, rootView) as AppCompatImageView?
                            if (secondImage != null) {
                                missingId = R.id.imgTitle
                                val thirdImage = ViewFinder.findChildViewById(R.id.imgTitle, rootView) as AppCompatImageView?
                                if (thirdImage != null) {
                                    missingId = R.id.pageRoot
                                    if (ViewFinder.findChildViewById(R.id.pageRoot, rootView) as ConstraintLayout? != null) {
                                        missingId = R.id.ratingBar
                                        val bar = ViewFinder.findChildViewById(R.id.ratingBar, rootView) as RatingBar?
                                        if (bar != null) {
                                            missingId = R.id.txtBtnYes
                                            val firstText = ViewFinder.findChildViewById(R.id.txtBtnYes, rootView) as AppCompatTextView?
                                            if (firstText != null) {
                                                missingId = R.id.txtHintFiveStar
                                                val secondText = ViewFinder.findChildViewById(R.id.txtHintFiveStar, rootView) as AppCompatTextView?
                                                if (secondText != null) {
                                                    missingId = R.id.txtInfo
                                                    val thirdText = ViewFinder.findChildViewById(R.id.txtInfo, rootView) as AppCompatTextView?
                                                    if (thirdText != null) {
                                                        missingId = R.id.txtTitle
                                                        val fourthText = ViewFinder.findChildViewById(R.id.txtTitle, rootView) as AppCompatTextView?
                                                        if (fourthText != null) {
                                                            // The binding is built only after all thirteen
                                                            // lookups succeed; bg, btn_group and pageRoot are
                                                            // checked but not passed in. rootView must itself be
                                                            // a ConstraintLayout, or this cast fails.
                                                            val rateDialogBinding = DialogRateUsBinding(
                                                                rootView as ConstraintLayout,
                                                                button,
                                                                layout,
                                                                firstImage,
                                                                secondImage,
                                                                thirdImage,
                                                                bar,
                                                                firstText,
                                                                secondText,
                                                                thirdText,
                                                                fourthText
                                                            )
                                                            // Visibility 8 is View.GONE, so the no button is
                                                            // hidden even though it still gets a dismiss
                                                            // listener below.
                                                            button.setVisibility(8)
                                                            // The rating and yes-area listeners both receive the
                                                            // binding and the dialog, so they can reach every
                                                            // bound view and close the dialog.
                                                            bar.setOnRatingBarChangeListener(RatingChangeListener(rateDialogBinding, dialog))
                                                            layout.setOnClickListener(hct0000i000000I_2(3, rateDialogBinding, dialog))
                                                            button.setOnClickListener(DismissClickListener(dialog, 0))
                                                            // The rating is reset to zero after the listeners
                                                            // are attached.
                                                            bar.setRating(0.0f)
                                                            return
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
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing id for the
        // exception message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The no-argument form handles kinds 6 and 10; every other kind, including the 0 set by the
     * secondary constructor, falls to the else branch.
     */
    override fun Invoke() {
        when (this.kind) {
            6 -> {
                val config = ChatAdUtils.defaultAiConfig
                return
            }

            10 -> {
                (EventHub.instance.get() as EventHub).post(false, "MSG_REFRESH_CHAT_LIST")
                return
            }

            else -> {
                val reportType = ReportContentActivity.Companion
                return
            }
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        // Each paid-revenue callback from MAX passes the ad, possibly null, straight to
        // TenjinSDK.reportAdImpression.
        TenjinSDK.reportAdImpression(ad)
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
        // AppLovin SDK initialization hands its configuration, possibly null, straight to MaxMgr.
        MaxMgr.onSdkConfigured(configuration)
    }
}
