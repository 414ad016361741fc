/*
 * When kind is 0, value is merged into the tracker's shared super-property map, which is seeded
 * with the app code if it is absent. The whole map is then pushed to the ThinkingAnalytics SDK.
 * Any other kind opens GirlDetailActivity as a single view.
 */
package ad.action

import android.os.Bundle
import app.tracking2.ThinkingTracker
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import com.elmelin.chat.gp.data.KeyConfig
import com.elmelin.chat.gp.ui.girl.GirlDetailActivity
import java.util.HashMap

/**
 * kind 为 0 时把 value 写入埋点公共属性 chat_key_index，否则打开 value 对应的详情页
 */
class TrackingAction(val value: Int, val kind: Int) : ActionVoid {

    override fun Invoke() {
        when (kind) {
            0 -> {
                val tracker = ThinkingTracker.factory.get()
                // The map is created only once, so later pushes keep appcode beside
                // chat_key_index.
                if (tracker.superProperties == null) {
                    tracker.superProperties = HashMap<String, Any>().apply {
                        put("appcode", KeyConfig.inst().THINK_APPCODE)
                    }
                }
                // This overwrites any earlier index, and the key stays in the tracker's map for
                // later pushes.
                tracker.superProperties!!["chat_key_index"] = value
                val sdk: ThinkingAnalyticsSDK = tracker.ta
                if (tracker.superProperties == null) {
                    tracker.superProperties = HashMap<String, Any>().apply {
                        put("appcode", KeyConfig.inst().THINK_APPCODE)
                    }
                }
                // The SDK gets the full map as JSON, not just the changed key.
                sdk.setSuperProperties(ThinkingTracker.toJsonObject(tracker.superProperties!!))
            }

            else -> {
                // Any kind other than 0, negative values included, lands here, with value passed
                // as girlId.
                val bundle = Bundle()
                bundle.putInt("girlId", value)
                bundle.putBoolean("isSingleView", true)
                ActivityUtils.startActivity(
                    bundle,
                    GirlDetailActivity::class.java,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
        }
    }
}
