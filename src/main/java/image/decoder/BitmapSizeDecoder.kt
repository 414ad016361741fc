/*
 * Fresco decoder that changes only how many bytes a decoded bitmap is sized at and leaves decoding
 * to DefaultDecoder.
 */
package image.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.util.Pools
import com.facebook.imagepipeline.memory.BitmapPool
import com.facebook.imagepipeline.platform.DefaultDecoder
import com.facebook.imageutils.BitmapUtil
import java.nio.ByteBuffer

/**
 * 计算图片占用的内存大小
 */
class BitmapSizeDecoder(bitmapPool: BitmapPool, maxNumThreads: Int, decodeBuffers: Pools.SynchronizedPool<ByteBuffer>) :
    DefaultDecoder(bitmapPool, maxNumThreads, decodeBuffers) {

    override fun getBitmapSize(width: Int, height: Int, options: BitmapFactory.Options): Int {
        // 宽色域但配置不是 RGBA_F16 时按每像素 8 字节计算
        if (options.outColorSpace != null && options.outColorSpace!!.isWideGamut && options.inPreferredConfig != Bitmap.Config.RGBA_F16) {
            // For example, 100x100 gives 80,000 bytes, the size of an RGBA_F16 bitmap.
            return width * height * 8
        }
        // Otherwise the size follows the preferred config, and ARGB_8888 at 4 bytes per pixel is
        // used when none is set.
        return BitmapUtil.getSizeInByteForBitmap(width, height, options.inPreferredConfig ?: Bitmap.Config.ARGB_8888)
    }
}
