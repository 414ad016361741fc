/*
 * Sends JSON POST requests through one shared OkHttp client and keeps two string maps of download
 * state loaded from PlayerDataStore. postJson builds the request, attaches the headers and
 * enqueues it, handing the result to JsonHttpCallback. loadDownloadState must run before
 * downloadFileMap or downloadFlagMap are read, since both start null.
 */
package app.core

import app.network.JsonHttpCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.elmelin.chat.gp.common.utils.NetworkUtils.JsonResponseCallback
import java.net.IDN
import java.nio.charset.Charset
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object JsonHttpClient {

    var downloadFileMap: Map<String, String>? = null
    var downloadFlagMap: Map<String, String>? = null

    /**
     * One client serves every call, so connections and threads are pooled; a read may wait up to
     * 90 seconds.
     */
    val client: OkHttpClient = OkHttpClient
        .Builder()
        .readTimeout(90, TimeUnit.SECONDS)
        .build()

    fun postJson(
        url: String,
        json: String,
        headers: Map<*, *>?,
        callback: JsonResponseCallback?,
    ) {
        // Log text for the request; it is built but not printed
        (
            "\n" +
                "    NetLogs Start:\n" +
                "    $url\n" +
                "    json:" + JsonUtils.formatJson(json) + "\n" +
                "    "
            ).trimIndent()
        val body: RequestBody =
            json.toByteArray(Charset.defaultCharset()).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The URL goes through IDN.toASCII, so non-ASCII host labels reach OkHttp in
        // ASCII-compatible form.
        val builder = Request.Builder()
            .url(IDN.toASCII(url))
            .post(body)
        // Headers are optional; entries with a null key or a null value are skipped, and addHeader
        // appends rather than replaces.
        if (headers != null) {
            for ((key, value) in headers) {
                if (key == null) {
                    continue
                }
                if (value == null) {
                    continue
                }
                builder.addHeader(key.toString(), value.toString())
            }
        }
        val request = builder.build()
        val startTime = System.currentTimeMillis()
        // enqueue returns at once; the callback runs later on an OkHttp thread and receives the
        // start time and the URL.
        client.newCall(request).enqueue(JsonHttpCallback(startTime, url, callback))
    }

    fun loadDownloadState() {
        val preferences = PlayerDataStore.store.get() as PlayerDataStore
        val fileMapJson = preferences.getValue("KEY_DOWNLOAD_FILE_MAP", "") as String

        // Each map is parsed as Map<String, String> only when the stored text passes the JSON
        // check; otherwise an empty HashMap is used.
        downloadFileMap = if (FeedbackHelper.isJsonObjectOrArray(fileMapJson)) {
            GsonUtils.fromJson(
                fileMapJson,
                GsonUtils.getMapType(String::class.java, String::class.java),
            )
        } else {
            HashMap()
        }

        val flagMapJson = preferences.getValue("KEY_DOWNLOAD_FILE_FLAG_MAP", "") as String

        downloadFlagMap = if (FeedbackHelper.isJsonObjectOrArray(flagMapJson)) {
            GsonUtils.fromJson(
                flagMapJson,
                GsonUtils.getMapType(String::class.java, String::class.java),
            )
        } else {
            HashMap()
        }
    }
}
