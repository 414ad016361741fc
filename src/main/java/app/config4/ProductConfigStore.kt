package app.config4

import app.core.FeedbackHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.elmelin.chat.gp.third.ad.core.AdConfigHolder
import com.elmelin.chat.gp.third.remote.model.ProductConfig
import kotlin.text.hct00i0000I0i_2

class ProductConfigStore {
    var config: ProductConfig? = null

    var loaded = false

    var remoteConfig: ProductConfig? = null

    companion object {
        @JvmStatic
        val holder = AdConfigHolder(ProductConfigFactory)

        @JvmStatic
        fun parse(jsonStr: String?): ProductConfig? {
            if (FeedbackHelper.isNullOrEmpty(jsonStr)) {
                return null
            }
            var str2: String = jsonStr!!
            if (!FeedbackHelper.isJsonObjectOrArray(str2)) {
                str2 = FeedbackHelper.decryptDefault(str2)
            }
            hct00i0000I0i_2.hct00i000iI0("abconfig jsonStr" + JsonUtils.formatJson(str2))
            return GsonUtils.fromJson(str2, ProductConfig::class.java)
        }
    }
}
