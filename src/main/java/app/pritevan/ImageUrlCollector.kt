/*
 * Turns each non-empty name into a PNG URL made of the base URL, pathPrefix and the name, and
 * appends it to the caller's list.
 */
package app.pritevan

import app.config.UrlConfig
import app.core.FeedbackHelper
import java.util.function.Consumer

/**
 * 图片url收集对象
 */
internal class ImageUrlCollector(
    private val pathPrefix: String,
    private val urls: ArrayList<String>
) : Consumer<String> {
    override fun accept(t: String) {
        if (FeedbackHelper.isNullOrEmpty(t)) {
            return
        }
        urls.add(UrlConfig.baseUrl + pathPrefix + t + ".png")
    }
}
