package app.network

import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.common.utils.NetworkUtils.JsonResponseCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Hands a JSON POST's answer to the caller: a 2xx body to onSuccess; any other status to onFailure
 * with the error body as the exception's message (callers parse the error JSON from it); a
 * failed call to onFailure. The callback runs on the main thread, where the screens' lists change.
 */
class JsonHttpCallback(
    val startTime: Long,
    val url: String,
    val callback: JsonResponseCallback?,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        ThreadUtils.runOnUiThread { callback?.onFailure(e) }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string()
        val success = response.isSuccessful
        ThreadUtils.runOnUiThread {
            if (success) {
                callback?.onSuccess(body)
            } else {
                callback?.onFailure(Exception(body))
            }
        }
    }
}
