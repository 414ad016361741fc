package codec

import app.core.FeedbackHelper

/** The config text checks of FeedbackHelper under the name these callers use. */
object ConfigCodec {
    @JvmStatic
    fun isJsonObjectOrArray(json: String): Boolean = FeedbackHelper.isJsonObjectOrArray(json)

    @JvmStatic
    fun decryptDefault(encryptString: String): String = FeedbackHelper.decryptDefault(encryptString)
}
