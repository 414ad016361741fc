/*
 * Decides whether the rate-us dialog may appear, records that it did, and shows it. The object
 * also holds the per-star resources that RatingChangeListener reads, plus a toast helper.
 * showRateDialog combines stored flags, an in-memory flag and a daily count, then raises the count
 * and saves it before showing.
 */
package app.core

import ad.action.ActionCallback
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import app.analytics.EventTracker
import app.chat.ads.ChatAdUtils
import app.girls.AppGraph
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType

object RateDialogHelper {

    /**
     * Kept in memory only, so it resets when the process restarts; unless forced, the dialog
     * appears at most once per process.
     */
    var hasShownRate = false

    fun showRateDialog(context: Activity, source: String, forceShow: Boolean) {
        val dailyShowRateCount =
            (AppGraph.prefsHolder.consumeDailyValue("KEY_DAILY_SHOW_RATE_CNT", 0) as Number).toInt()
        // At most two showings per day: a stored count of 2 blocks the dialog.
        val isDailyLimit = dailyShowRateCount >= 2

        val preferences = PlayerDataStore.store.get() as PlayerDataStore
        // forceShow bypasses the first four checks but not isDeviceSafe. For example, a user who
        // has already rated still sees a forced dialog, while an unsafe device never does.
        val isShowRateLimit =
            (
                (
                    preferences.getValue("KEY_HAS_RATED", false) as Boolean || hasShownRate ||
                        !(preferences.getValue("KEY_HAS_UNLOCK_RATED", false) as Boolean) || isDailyLimit
                    ) && !forceShow
                ) || !ChatAdUtils.isDeviceSafe()

        // Diagnostic text for the rate check; it is built but not printed
        (
            "\n" +
                "    ShowRateCheck: isShowRateLimit:" + isShowRateLimit + "\n" +
                "    HasRated() : " + (preferences.getValue("KEY_HAS_RATED", false) as Boolean) + "," + "\n" +
                "    HasShowRate : " + hasShownRate + "," + "\n" +
                "    !HasUnlockRated() : " + !(preferences.getValue("KEY_HAS_UNLOCK_RATED", false) as Boolean) + "," + "\n" +
                "    !AIHelper.IsNormalMode() : " + !ChatAdUtils.isDeviceSafe() + "," + "\n" +
                "    isDailyLimit : " + isDailyLimit + "\n" +
                "    "
            ).trimIndent()

        if (isShowRateLimit) {
            return
        }

        // The flag is set before showing, so a second call in the same process is blocked.
        hasShownRate = true
        // The count is read again and increased by one, then saveAppData stores it.
        AppGraph.prefsHolder.saveUserValue(
            "KEY_DAILY_SHOW_RATE_CNT",
            (AppGraph.prefsHolder.consumeDailyValue("KEY_DAILY_SHOW_RATE_CNT", 0) as Number).toInt() + 1,
        )
        AppGraph.prefsHolder.saveAppData()
        EventTracker.track("RATE_SHOW", "source", source)

        LoadingDialog.show(
            context, R.layout.dialog_rate_us, AdType.MREC_Dialog_Mini,
            NativeAdUIType.layout_mrec_mini,
            ActionCallback(4), "RateDialog", false, null, R.style.dialogWindowAnim
        )
    }

    /**
     * Each array has six entries, indexed by whole stars 0 to 5; indexes 1 to 4 share the normal
     * texts.
     */
    val rateImages = intArrayOf(
        R.drawable.icon_normalfc_4,
        R.drawable.icon_angryfc_21,
        R.drawable.icon_angryfc_21,
        R.drawable.icon_amazedfc_3,
        R.drawable.icon_normalfc_4,
        R.drawable.icon_lovefc_5,
    )

    val rateTitles = intArrayOf(
        R.string.title_rate_zero,
        R.string.title_rate_normal,
        R.string.title_rate_normal,
        R.string.title_rate_normal,
        R.string.title_rate_normal,
        R.string.title_rate_five_star,
    )

    val rateDescriptions = intArrayOf(
        R.string.txt_rate_zero,
        R.string.txt_rate_normal,
        R.string.txt_rate_normal,
        R.string.txt_rate_normal,
        R.string.txt_rate_normal,
        R.string.txt_rate_five_star,
    )

    val rateButtons = intArrayOf(
        R.string.btn_rate_zero,
        R.string.btn_rate_normal,
        R.string.btn_rate_normal,
        R.string.btn_rate_normal,
        R.string.btn_rate_normal,
        R.string.btn_rate_five_star,
    )

    fun showToast(message: String) {
        val toast = ToastUtils.getDefaultMaker()
        toast.apply {
            // The toast sits at the top, offset by the status bar height, with short duration and
            // black text.
            setGravity(Gravity.TOP, 0, BarUtils.getStatusBarHeight())
            setDurationIsLong(false)
            setTextColor(Color.BLACK)
            show(message, *arrayOf<Any>())
        }
    }
}
