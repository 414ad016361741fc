package imageloader

import com.facebook.imagepipeline.core.ImagePipelineFactory

object ImageLoaderHolder {
    /** Makes this the app's image pipeline. */
    @JvmStatic
    fun setImageProvider(wrapper: ImageProviderWrapper) {
        ImagePipelineFactory.setInstance(wrapper.factory)
    }
}
