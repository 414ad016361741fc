package com.elmelin.chat.gp.server.core

import app.config4.ProductConfigStore
import app.core.JsonHttpClient
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.common.utils.NetworkUtils.JsonResponseCallback
import com.elmelin.chat.gp.server.model.DataPostInfo
import com.elmelin.chat.gp.server.model.DataResStart
import com.elmelin.chat.gp.server.model.HttpResponse

/**
 * The data server's client: each call posts a DataPostInfo to the product config's
 * CLOUD_ROOT_URL followed by the call's name, and the server answers with the user's chat count.
 */
class DataServerMgr {
    /**
     * Constant names are kept exactly as written, in lowercase.
     */
    enum class Type {
        start,
        ad,
        de
    }

    /**
     * amount (sent as vvv) is what ad adds and de takes; start only reads the count. On the UI
     * thread, onCount gets the count the server now holds; a failed request, an HTTP error or a
     * code other than 0 runs onFail instead.
     */
    fun request(type: Type, amount: Int, onCount: TpAction.Action<in Int>?, onFail: TpAction.ActionVoid?) {
        val root = ProductConfigStore.store.get().config().CLOUD_ROOT_URL
        if (root.isNullOrEmpty()) {
            ThreadUtils.runOnUiThread { onFail?.Invoke() }
            return
        }
        val info = DataPostInfo()
        info.vvv = amount
        JsonHttpClient.postJson(root + type.name, info.toString(), null, object : JsonResponseCallback {
            override fun onUpdate(res: String?) {}

            override fun onSuccess(result: String?) {
                val response = try {
                    GsonUtils.fromJson(result, HttpResponse::class.java)
                } catch (e: RuntimeException) {
                    null
                }
                if (response == null || response.code != 0 || response.data == null) {
                    onFailure(null)
                    return
                }
                val count = GsonUtils.fromJson(response.data.toString(), DataResStart::class.java).count
                ThreadUtils.runOnUiThread { onCount?.Invoke(count) }
            }

            override fun onFailure(e: Exception?) {
                ThreadUtils.runOnUiThread { onFail?.Invoke() }
            }
        })
    }

    companion object {
        @JvmField
        val instance = DataServerMgr()
    }
}
