/*
 * Runnable that runs one deferred step chosen by mode, on a target whose type depends on that
 * mode. The caller must pair each mode with the matching target, or the cast throws
 * ClassCastException. The steps include opening the soft keyboard, ending a loading state, wiring
 * adapters and listeners, animating a view, switching tabs and reloading data. Only mode 3 reads
 * and writes shared state, the ConfigHolder.timeoutHandled flag.
 */
package app.chat.ads

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.EditText
import androidx.appcompat.app.hct0i00i0Ii0_2
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.transition.hct00i0000iII_2
import app.anim.AnimationEndListener
import app.view.binding.AlbumViewHolder
import app.view.binding.CardPanelBinding
import app.view.binding.ContentPanelBinding
import app.ui.callbacks.PushPermissionCallback
import com.applovin.impl.sdk.ad.hct000i0000i0I
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import app.anim.Point2
import com.elmelin.chat.gp.ui.girl.GirlAlbumActivity
import com.elmelin.chat.gp.ui.girl.CyvaViaFragment
import com.elmelin.chat.gp.ui.girl.GirlDetailActivity
import com.elmelin.chat.gp.ui.main.ActivityMain
import com.elmelin.chat.gp.ui.main.DailyRewardActivity
import com.elmelin.chat.gp.ui.setting.PushPermissionActivity
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import config.ConfigHolder
import app.core.LoadingDialog
import dispatch.DetailClickListener
import app.cyvavia.BannerAdapter

class DeferredTask(
    val target: Any,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> (target as hct000i0000i0I).Invoke()
            1 -> {
                // Opens the keyboard on the target's hct000i00000I field, which must be an
                // EditText.
                KeyboardUtils.showSoftInput((target as hct0i00i0Ii0_2).hct000i00000I as EditText)
            }
            2 -> {
                (target as ActionVoid).Invoke()
                // The action runs first, and only then is the global loading dialog closed.
                LoadingDialog.dismiss()
            }
            3 -> {
                // The shared flag lets only the first timeout task that runs deliver "Timeout". It
                // is set after Invoke, so a callback that throws leaves it false.
                if (!ConfigHolder.timeoutHandled) {
                    (target as hct00i0000iII_2).Invoke("Timeout")
                    ConfigHolder.timeoutHandled = true
                }
            }
            4 -> {
                LevelPlayNativeAd.hct000i00000iI(target as LevelPlayNativeAd)
            }
            5 -> {
                val panel = target as GirlAlbumActivity
                // The adapter gets imgGroup's height as it stands when this task runs. The adapter
                // is stored on the activity and also set on the list, which shows it as a
                // two-column vertical staggered grid.
                panel.adapter = BannerAdapter(panel, panel.imageList, (panel.binding as AlbumViewHolder).imgGroup.height)
                (panel.binding as AlbumViewHolder).recyclerView.adapter = panel.adapter
                (panel.binding as AlbumViewHolder).recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            }
            6 -> {
                val detail = target as GirlDetailActivity
                ((detail.fullCardFragment as CyvaViaFragment).binding as ContentPanelBinding).footerLayout.setOnClickListener(
                    DetailClickListener(detail, 1)
                )
            }
            7 -> {
                val activity = target as PushPermissionActivity
                val viewBinding = activity.binding as CardPanelBinding

                viewBinding.avatar.visibility = View.VISIBLE
                // Slides the avatar across the whole screen. With a 1080-pixel width it moves
                // along x from -1080 to 1080, which is 2160 pixels in 2.5 s, while y stays at 0.
                val startPoint = Point2(-ScreenUtils.getScreenWidth(), 0)
                val endPoint = Point2(ScreenUtils.getScreenWidth(), 0)
                val thumbImageView = viewBinding.avatar
                val endCallback = PushPermissionCallback(activity, 1)

                thumbImageView.startAnimation(
                    TranslateAnimation(
                        Animation.ABSOLUTE,
                        startPoint.pointX.toFloat(),
                        Animation.ABSOLUTE,
                        endPoint.pointX.toFloat(),
                        Animation.ABSOLUTE,
                        startPoint.pointY.toFloat(),
                        Animation.ABSOLUTE,
                        endPoint.pointY.toFloat()
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 2500L
                        // fillAfter keeps the avatar at its end position once the animation
                        // finishes. The end listener then hands control to PushPermissionCallback
                        // with mode 1.
                        fillAfter = true
                        setAnimationListener(AnimationEndListener(endCallback))
                    }
                )
            }
            8 -> {
                val panel = target as ActivityMain
                panel.switchTab(0)
            }
            else -> {
                // Any mode outside 0 to 8 lands here, so its target must be a DailyRewardActivity.
                val activity = target as DailyRewardActivity
                activity.initData()
            }
        }
    }
}
