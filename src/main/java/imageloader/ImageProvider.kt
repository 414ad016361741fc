package imageloader

import android.content.Context
import com.facebook.imagepipeline.core.ImagePipelineConfig

/** The image pipeline's default configuration for the context. */
class ImageProvider(context: Context) {
    val config: ImagePipelineConfig = ImagePipelineConfig.newBuilder(context).build()
}
