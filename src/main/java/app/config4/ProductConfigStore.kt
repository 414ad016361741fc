package app.config4

import app.core.FeedbackHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.elmelin.chat.gp.third.ad.core.AdConfigHolder
import com.elmelin.chat.gp.third.remote.model.ProductConfig
import kotlin.text.LogForwarder

class ProductConfigStore {
    var config: ProductConfig? = null

    var loaded = false

    var remoteConfig: ProductConfig? = null

    /** The config with every field at its default, for when the bundled one doesn't parse. */
    val defaultConfig = ProductConfig()

    /** The product config in force: the bundled one (R.raw.alg_cfg), else the defaults. */
    fun config(): ProductConfig = config ?: defaultConfig

    companion object {
        @JvmField
        val holder = AdConfigHolder(ProductConfigFactory)

        /** The same holder under the other name callers use. */
        @JvmField
        val store = holder

        @JvmStatic
        fun parse(jsonStr: String?): ProductConfig? {
            if (FeedbackHelper.isNullOrEmpty(jsonStr)) {
                return null
            }
            var str2: String = jsonStr!!
            if (!FeedbackHelper.isJsonObjectOrArray(str2)) {
                str2 = FeedbackHelper.decryptDefault(str2)
            }
            LogForwarder.log("abconfig jsonStr" + JsonUtils.formatJson(str2))
            return GsonUtils.fromJson(str2, ProductConfig::class.java)
        }
    }
}
