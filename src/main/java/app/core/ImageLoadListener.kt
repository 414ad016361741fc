/*
 * Glide request listener that reports how an image load ended, both to analytics and to optional
 * caller actions, and records which network images have finished a remote load. On failure it logs
 * an event for network-URL models and passes the exception message to the failure action. On a
 * remote success it marks imageUrl as downloaded in FileDownloader's flag map and saves that map
 * through PlayerDataStore. ImageLoaderUtils.loadImage checks the same map, so a URL marked here
 * logs no further start event.
 */
package app.core

import analytics.EventTracker
import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action

class ImageLoadListener(
    private val imageUrl: String,
    private val failureAction: Action<Any?>?,
    private val successAction: Action<Any?>?,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // Only string models that are http or https URLs are logged; files, resources and other
        // models skip the event.
        if (model is String && URLUtil.isNetworkUrl(model)) {
            val msg = if (e != null) e.message else "error"
            EventTracker.logEvent("AI_LOAD_IMG_FAILD",
                "imgUrl", imageUrl,
                "msg", msg)
        }
        failureAction?.Invoke(e?.message)
        // Returning false lets Glide go on with its normal failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        source: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        val bitmap = resource
        // Memory or disk cache hits report a source other than REMOTE, so only a real network
        // fetch marks the URL.
        if (source == DataSource.REMOTE && model is String && URLUtil.isNetworkUrl(model)) {
            if (null == FileDownloader.downloadFlagMap) {
                FileDownloader.loadDownloadState()
            }
            (FileDownloader.downloadFlagMap as MutableMap<String, String>).put(imageUrl, "true")
            val flagMapJsonString = GsonUtils.toJson(FileDownloader.downloadFlagMap)
            PlayerDataStore.instance.putValue("KEY_DOWNLOAD_FILE_FLAG_MAP", flagMapJsonString)
            PlayerDataStore.instance.save()
            EventTracker.logEvent("AI_LOAD_IMG_SUCCESS", "imgUrl", imageUrl)
        }
        successAction?.Invoke(bitmap)
        return false
    }
}
