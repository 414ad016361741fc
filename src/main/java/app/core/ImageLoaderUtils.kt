/*
 * Image helpers: Glide loading with analytics and an optional blur, routing of string sources by
 * kind, decoding of bundled assets, a status bar style chosen from image brightness, and saving a
 * bitmap to the cache. loadImageAuto sends network URLs, and paths containing the package name,
 * through loadImage, which attaches an ImageLoadListener. Any other path is decoded by a
 * LocalImageTask on a cached thread pool. loadImage reads FileDownloader's flag map, loading it
 * first if absent, and logs a start event only for network URLs the listener has not yet marked.
 */
package app.core

import analytics.EventTracker
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import image.blur.BlurTransformation

object ImageLoaderUtils {
    /**
     * Computes the average brightness of the top fifth of an image and switches the status bar to
     * light mode when that average is greater than 127, otherwise to dark mode.
     *
     * @param activity The activity whose status bar is styled.
     * @param bitmap   The image to calculate the average brightness of.
     */
    fun applyStatusBarStyle(activity: FragmentActivity, bitmap: Bitmap?) {
        bitmap ?: return
        val width = bitmap.width
        // Only the top fifth of the rows is sampled; for a 100x50 bitmap that is 100 by 10, or
        // 1000 pixels. An image under 5 pixels tall gives height 0, so the float division is 0/0,
        // which is NaN; the comparison is then false and dark mode is chosen.
        val height = bitmap.height / 5
        //brightness = 0.299 * R + 0.587 * G + 0.114 * B
        var sumBrightness: Long = 0
        var x = 0
        while (x < width) {
            var y = 0
            while (y < height) {
                val color = bitmap.getPixel(x, y)
                val r = Color.red(color) //R
                val g = Color.green(color) //G
                val b = Color.blue(color) //B
                // Weighted luma: a pure white pixel gives 0.299*255 + 0.587*255 + 0.114*255 = 255,
                // and pure black gives 0.
                val brightness = Math.round(0.299 * r + 0.587 * g + 0.114 * b) //calculate brightness
                sumBrightness += brightness
                y++
            }
            x++
        }
        val averageBrightness = sumBrightness.toFloat() / (width * height) //calculate average brightness
        if (averageBrightness > 127) {
            BarUtils.setStatusBarLightMode(activity, true)
        } else {
            BarUtils.setStatusBarLightMode(activity, false)
        }
    }

    fun loadImage(
        model: Any?, imageView: ImageView, successAction: Action<Any?>?,
        failureAction: Action<Any?>?, needBlur: Boolean, placeholder: Drawable?,
    ) {
        val context = imageView.context
        var builder = Glide.with(context).asDrawable().load(model)
        if (null != placeholder) {
            builder = builder.placeholder(placeholder)
        }
        // Non-string models such as a File leave realUrl empty, so the listener gets an empty
        // imageUrl.
        var realUrl = ""
        if (model is String) {
            realUrl = model
            if (null == FileDownloader.downloadFlagMap) {
                FileDownloader.loadDownloadState()
            }
            // The non-null assertion relies on loadDownloadState having filled the map.
            val containKey = FileDownloader.downloadFlagMap!!.containsKey(realUrl)
            if (URLUtil.isNetworkUrl(realUrl) && !containKey) {
                EventTracker.logEvent("AI_LOAD_IMG_START","imgUrl",realUrl)
            }
        }
        val listener: ImageLoadListener = ImageLoadListener(realUrl, failureAction, successAction)
        builder = builder.listener(listener)
        builder = builder.fitCenter()
        // The blur transformation is applied on every load; needBlur only picks its radius, 25 or
        // 0.
        val radius = if (needBlur) 25 else 0
        val requestOptions =
            RequestOptions().transform(BlurTransformation(radius))
        builder = builder.apply(requestOptions)
        builder.into(imageView)
    }

    fun loadAssetBitmap(filename: String): Bitmap? {
        val assets = Utils.getApp().assets
        var bm: Bitmap? = null
        try {
            // Any failure to open or decode is caught and printed, leaving the result null;
            // decodeStream also returns null for data it cannot decode.
            val ais = assets.open(filename)
            bm = BitmapFactory.decodeStream(ais)
            ais.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bm
    }

    fun loadImageAuto(
        model: String,
        imageView: ImageView,
        successAction: Action<Any?>?,
        failureAction: Action<Any?>?,
        needBlur: Boolean,
        placeholder: Drawable?,
    ) {
        if (URLUtil.isNetworkUrl(model)) { // Http/https type
            return loadImage(model, imageView, successAction, failureAction, needBlur, placeholder)
        }
        // Strings that contain the package name are treated as app-owned file paths and handed to
        // Glide as a File.
        if (model.contains(AppUtils.getAppPackageName())) { // File type
            return loadImage(
                FileUtils.getFileByPath(model),
                imageView,
                successAction,
                failureAction,
                needBlur,
                placeholder
            )
        }
        // Any other path is decoded in the background and handed back here
        val onBitmapLoaded = { bitmap: Bitmap? ->
            if (bitmap != null) {
                val drawable: Drawable = BitmapDrawable(imageView.resources, bitmap)
                imageView.setImageDrawable(drawable)
                successAction?.Invoke(drawable)
            } else {
                failureAction?.Invoke(null)
            }
        }
        ThreadUtils.executeByCached(LocalImageTask(model, onBitmapLoaded, needBlur))
    }

    /**
     * Saves the bitmap as a JPEG in the internal application cache directory.
     *
     * @param bitmap Bitmap
     * @return path of the saved file
     */
    fun saveShareImage(bitmap: Bitmap): String {
        // The file name is fixed, so every call writes to the same path in the cache directory.
        val pathSave = PathUtils.getInternalAppCachePath() + "/info_share.jpg"
        ImageUtils.save(bitmap, pathSave, Bitmap.CompressFormat.JPEG)
        return pathSave
    }
}
