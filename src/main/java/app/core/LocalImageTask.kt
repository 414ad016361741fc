package app.core

import android.graphics.Bitmap
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ImageUtils

/**
 * Decodes a local image (an asset path such as "girls/girl1/main/1.png") off the UI thread, blurred
 * as the remote path's BlurTransformation(25) does (a quarter-size copy blurred, scaled back) when
 * needBlur, and hands the bitmap, or null
 * when it can't be read, to onLoaded on the UI thread.
 */
class LocalImageTask(
    private val path: String,
    private val onLoaded: (Bitmap?) -> Any?,
    private val needBlur: Boolean = false,
) : ThreadUtils.SimpleTask<Bitmap?>() {
    override fun doInBackground(): Bitmap? {
        val bitmap = ImageLoaderUtils.loadAssetBitmap(path) ?: return null
        if (!needBlur) {
            return bitmap
        }
        val small = ImageUtils.scale(bitmap, bitmap.width / 4, bitmap.height / 4)
        return ImageUtils.scale(ImageUtils.stackBlur(small, 25, true), bitmap.width, bitmap.height)
    }

    override fun onSuccess(result: Bitmap?) {
        onLoaded(result)
    }
}
