/*
 * Turns one character entry, from either the game config or a remote source, into display fields:
 * both constructors pick an API key by index and choose the plain or N-suffixed text fields by
 * isOrigin. Comma-separated image names become full URLs under baseImageUrl in per-character
 * folders, and GetInfoImageUrl builds paths for the fixed avatar, bg, normal and banner images.
 */
package com.elmelin.chat.gp.server.model

import androidx.annotation.Keep
import app.config.UrlConfig
import cfg.data.GameConfigApiKeyMsg.GameConfigApiKey
import cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfo
import java.util.Collections

@Keep
class GirlInfo {
    /**
     * Constant names become file names in GetInfoImageUrl, so renaming one changes the image path.
     */
    enum class GirlImgType {
        avatar,
        bg,
        normal,
        banner,
    }
    @JvmField
    var id: Int
    lateinit var name: String
    lateinit var desc: String
    lateinit var hello: String
    lateinit var career: String
    lateinit var apiKey: String
    lateinit var label: List<String>
    lateinit var hotImgUrls: List<String>
    lateinit var mainImgUrls: List<String>

    constructor(isOrigin: Boolean, keyIndex: Int, info: GameConfigGirlInfo) {
        this.id = info.id
        this.name = info.name
        // Keys rotate by modulo: keyIndex 5 with 3 keys picks index 2; the list needs at least one
        // key, since a zero count throws.
        val config: GameConfigApiKey = info.apiKeysList[keyIndex % info.apiKeysCount]
        // Non-origin entries use the N variants and get no hot images.
        if (!isOrigin) {
            this.desc = info.descN
            this.hello = info.helloN
            this.career = info.careerN
            this.apiKey = config.apiKeyN
            // Pattern.split drops trailing empty entries, unlike Kotlin's split
            this.label = Collections.unmodifiableList(",".toPattern().split(info.labelN).toList())
            this.hotImgUrls = ArrayList()
        }else {
            this.desc = info.desc
            this.hello = info.hello
            this.career = info.career
            this.apiKey = config.apiKey
            this.label = Collections.unmodifiableList(",".toPattern().split(info.label).toList())
            val hotPath = "girl$id/hot/"
            val hotUrls = ArrayList<String>()
            ",".toPattern().split(info.hotImgs).forEach { hotUrls.add(UrlConfig.baseImageUrl + hotPath + it) }
            this.hotImgUrls = hotUrls
        }
        val mainPath = "girl$id/main/"
        val mainUrls = ArrayList<String>()
        ",".toPattern().split(info.mainImgs).forEach { mainUrls.add(UrlConfig.baseImageUrl + mainPath + it) }
        this.mainImgUrls = mainUrls
    }


    /**
     * With isIgnoreUserMode the result is an absolute URL under baseImageUrl, otherwise a relative
     * path; id 7 with avatar gives girls/girl7/avatar.png.
     */
    fun  GetInfoImageUrl(type: GirlImgType, isIgnoreUserMode: Boolean):String {
        if (isIgnoreUserMode) {
            return UrlConfig.baseImageUrl + "girl${this.id}/${type.name}.png"
        } else {
            return  "girls/girl${this.id}/${type.name}.png"
        }
    }

    constructor(isOrigin: Boolean, keyIndex: Int, info: RemoteGirlInfo) {
        this.id = info.id
        this.name = info.name
        // apiKeys and the chosen entry must be non-null, or the !! assertions throw.
        val config = info.apiKeys!![keyIndex % info.apiKeys!!.size]
        if (!isOrigin) {
            this.desc = info.descN
            this.hello = info.helloN
            this.career = info.careerN
            this.apiKey = config!!.apiKeyN
            this.label = Collections.unmodifiableList(",".toPattern().split(info.labelN).toList())
            this.hotImgUrls = ArrayList()
        }else {
            this.desc = info.desc
            this.hello = info.hello
            this.career = info.career
            this.apiKey = config!!.apiKey
            this.label = Collections.unmodifiableList(",".toPattern().split(info.label).toList())
            val hotPath = "girl$id/hot/"
            val hotUrls = ArrayList<String>()
            ",".toPattern().split(info.hotImgs).forEach { hotUrls.add(UrlConfig.baseImageUrl + hotPath + it) }
            this.hotImgUrls = hotUrls
        }
        val mainPath = "girl$id/main/"
        val mainUrls = ArrayList<String>()
        ",".toPattern().split(info.mainImgs).forEach { mainUrls.add(UrlConfig.baseImageUrl + mainPath + it) }
        this.mainImgUrls = mainUrls
    }
}
