/*
 * Wraps TpApi's load, show, close and price calls, naming the placement by the AdType's name. When
 * load, show or close is called off the main thread, it reposts itself to the UI thread and
 * returns, so the TpApi call only runs there. close passes the activity field instead of taking an
 * activity.
 */
package ad.control

import android.app.Activity
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.third.ad.core.AdEventManager
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.CustomData
import t.sdk.api.TpApi

/**
 * 广告的加载、展示与关闭，均切到主线程执行
 */
class AdDisplayHelper {


    companion object {
        @JvmStatic
        val holder = AdEventManager(AdDisplayHelperFactory)

        @JvmStatic
        fun getInstance(): AdDisplayHelper = holder.get()

        /**
         * Returns the price string TpApi reports for this placement, unparsed.
         */
        fun getPrice(type: AdType): String {
            return TpApi.GetPrice(type.name)
        }
    }

    /**
     * Only close reads this, and it stays null until a caller assigns it.
     */
    var activity: Activity? = null

    fun close(type: AdType) {

        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnUiThread(object : Runnable {
                override fun run() {
                    close(type)
                }
            })
            // The early return stops the call from also running on the current thread; the
            // reposted call takes the TpApi branch.
            return
        }
        TpApi.Close(activity, type.name)
    }

    fun show(context: Activity, type: AdType, vg: ViewGroup?) {
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnUiThread(object : Runnable {
                override fun run() {
                    show(context, type, vg)
                }
            })
            return
        }
        TpApi.Show(context, type.name, vg)
    }

    fun load(context: Activity, type: AdType, ref: CustomData? = null) {
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnUiThread(object : Runnable {
                override fun run() {
                    load(context, type, ref)
                }
            })
            return
        }

        // ref reaches TpApi as a JSON string built by Gson.
        val param = GsonUtils.toJson(ref)
        TpApi.Load(context, type.name, param, null)
    }


}
