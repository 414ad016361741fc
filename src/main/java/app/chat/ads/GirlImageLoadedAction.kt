package app.chat.ads

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import app.ad.launch.ActionDispatcher
import app.core.ImageLoaderUtils
import com.blankj.utilcode.util.ImageUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action

/**
 * Success callback of ChatAdUtils.loadGirlImageInto. With styleStatusBar the status bar follows the
 * loaded image (for screens whose getLaunchBitmap gives none); then finishCallback runs.
 */
class GirlImageLoadedAction(
    val styleStatusBar: Boolean,
    val activity: FragmentActivity,
    val finishCallback: ActionDispatcher?
) : Action<Any?> {
    override fun Invoke(drawable: Any?) {
        if (styleStatusBar) {
            ImageLoaderUtils.applyStatusBarStyle(activity, ImageUtils.drawable2Bitmap(drawable as Drawable))
        }
        finishCallback?.Invoke()
    }
}
