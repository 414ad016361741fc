package imageloader

import com.facebook.imagepipeline.core.ImagePipelineFactory

/** The image pipeline built from a configuration. */
class ImageProviderWrapper(provider: ImageProvider) {
    val factory = ImagePipelineFactory(provider.config)
}
