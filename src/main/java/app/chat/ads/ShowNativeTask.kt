/*
 * The action loadGirlImageInto hands to ImageLoaderUtils.loadImageAuto. When invoked with enabled
 * false, it posts a GirlImageRetry for the same view, girl, image type, flag and callback onto the
 * UI thread; with enabled true it does nothing.
 */
package app.chat.ads

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.ad.launch.ActionDispatcher
import com.applovin.impl.GirlImageRetry
import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.server.model.GirlInfo

class ShowNativeTask(
    val imageView: ImageView,
    val activity: FragmentActivity,
    val imgType: GirlInfo.GirlImgType,
    val girlInfo: GirlInfo,
    val callback: ActionDispatcher?,
    val enabled: Boolean,
    val flag: Boolean) : Action<Any?> {
    override fun Invoke(p1: Any?) {
        if(enabled){
            return
        }
        val runnable = GirlImageRetry(activity, girlInfo, imgType, imageView, flag, callback)
        ThreadUtils.runOnUiThread(runnable)
    }
}
