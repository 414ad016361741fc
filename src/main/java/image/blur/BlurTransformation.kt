/*
 * Glide transformation that blurs a bitmap by shrinking it to a quarter of each side,
 * stack-blurring it, then scaling it back up; a radius of 0 or less returns the input.
 */
package image.blur

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlurTransformation(private val radius: Int) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        if (radius > 0) {
            var width = toTransform.width
            var height = toTransform.height
            // For 400x300 the blur runs on 100x75, so each step of radius spreads over about four
            // original pixels.
            val result = ImageUtils.scale(toTransform, width / 4, height / 4)
            val resultBlur = ImageUtils.stackBlur(result, radius, true)
            return ImageUtils.scale(resultBlur, width, height)
        } else {
            return toTransform
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is in the key, so each radius is cached separately.
        messageDigest.update(("com.elmelin.chat.gp.common.utils.img.BlurTransformation.1" + radius + "3").toByteArray())
    }
}
