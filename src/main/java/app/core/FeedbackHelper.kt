/*
 * Shared helpers for feedback and stored data: percent encoding, opening links in-app or
 * externally, AES-CBC encryption keyed by an MD5 of a password, GZip plus Base64 compression, a
 * bracket check for JSON text, and a mailto feedback email. sendFeedbackEmail ties several of them
 * together. It reads DeviceInfo's userToken, URL-encodes the subject and body with urlEncode, and
 * hands the mailto link to openLink.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.base.AppGlobals
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.facebook.imageutils.hct000i00000I_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 反馈辅助工具类，提供 URL 编码、打开链接、AES 加解密、JSON 校验和反馈邮件发送等公共方法。
 */
object FeedbackHelper {

    // decryptDefault 使用的密钥
    @JvmField
    val DEFAULT_KEY_BYTES = "KEY_PLACEHOLDER".toByteArray(StandardCharsets.UTF_8)

    // The key the stored player data is written with: the same one decryptDefault reads it back with
    @JvmField
    val keyBytes = DEFAULT_KEY_BYTES

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean {
        return value == null || value.isEmpty()
    }

    @JvmStatic
    fun urlEncode(value: String): String {
        return try {
            // URLEncoder writes spaces as "+" and a literal "+" as "%2B", so this replace only
            // turns spaces into "%20": "a b+c" becomes "a%20b%2Bc".
            URLEncoder.encode(value, "UTF-8").replace("+", "%20")
        } catch (ignore: UnsupportedEncodingException) {
            value
        }
    }

    @JvmStatic
    fun encryptAes(text: String, password: String): String? {
        try {
            // MD5 yields 16 bytes, so the key is AES-128. The IV is the bytes 0 through 15, the
            // same as in decryptAes, so text encrypted here decrypts there with the same password.
            val keyBytes = MessageDigest.getInstance("MD5").digest(password.toByteArray(StandardCharsets.UTF_8))
            val key = SecretKeySpec(keyBytes, "AES")
            val ivBytes = ByteArray(16) { it.toByte() }
            val iv = IvParameterSpec(ivBytes)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            val raw = text.toByteArray(Charsets.UTF_8)
            val output = cipher.doFinal(raw, 0, raw.size)
            return Base64.encodeToString(output, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any failure is printed and yields null.
        return null
    }

    @JvmStatic
    fun decryptAes(encryptString: String, password: String): String {
        try {
            val keyBytes = MessageDigest.getInstance("MD5").digest(password.toByteArray(StandardCharsets.UTF_8))
            val key = SecretKeySpec(keyBytes, "AES")
            val ivBytes = ByteArray(16) { it.toByte() }
            val iv = IvParameterSpec(ivBytes)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            val encrypted = Base64.decode(encryptString, Base64.NO_WRAP)
            val decrypted = cipher.doFinal(encrypted, 0, encrypted.size)
            return String(decrypted, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // On any failure, such as bad Base64 or a wrong password, the input comes back unchanged,
        // so text that was never encrypted passes through as is.
        return encryptString
    }

    @JvmStatic
    fun decryptDefault(encryptString: String): String {
        return try {
            val key = if (isNullOrEmpty("")) {
                String(DEFAULT_KEY_BYTES, StandardCharsets.UTF_8)
            } else {
                ""
            }
            // decryptAes catches its own errors, so this catch only covers failures before that
            // call. Its fallback is "", while decryptAes falls back to the input.
            decryptAes(encryptString, key)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 对字符串进行 GZip 压缩后再 Base64 编码。
     */
    @JvmStatic
    fun compressToBase64(msg: String?): String? {
        if (isNullOrEmpty(msg)) {
            // Null and empty input are returned as given, not compressed.
            return msg
        }
        val baos = ByteArrayOutputStream()
        var gzip: OutputStream? = null
        try {
            gzip = GZIPOutputStream(baos)
            gzip.write(msg!!.toByteArray(Charsets.UTF_8))
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Closing writes the GZip trailer into baos, so the bytes are read only after this
                // finally block. After an IOException the partial stream is still encoded.
                gzip?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
    }

    @JvmStatic
    fun isJsonObjectOrArray(json: String): Boolean {
        if (isNullOrEmpty(json)) {
            return false
        }
        // Line breaks are removed anywhere in the text. The loop then trims characters at or below
        // 0x20 from both ends: begin moves right until it reaches a visible character, then end
        // moves left.
        var result = json.replace("\n", "").replace("\r", "")
        var begin = 0
        var end = result.length - 1
        var inContent = false
        while (begin <= end) {
            val index = if (inContent) end else begin
            val c = result[index].code
            val isBlank = c <= 0x20
            if (!inContent) {
                if (!isBlank) {
                    inContent = true
                } else {
                    begin++
                }
            } else {
                if (!isBlank) {
                    break
                }
                end--
            }
        }
        // Only the outer brackets are checked, not the content: "  {x}\n" gives true and "{]"
        // gives false. All-blank text leaves an empty range and gives false.
        result = result.subSequence(begin, end + 1).toString()
        return result.startsWith("{") && result.endsWith("}") || result.startsWith("[") && result.endsWith("]")
    }

    @JvmStatic
    fun openLink(url: String, isInner: Boolean) {
        if (isInner) {
            val topActivity = ActivityUtils.getTopActivity()
            // The in-app web screen, named by class so this helper doesn't need the screen built.
            val intent = Intent().setClassName(topActivity, "com.elmelin.chat.gp.ui.setting.InnerWebActivity")
            intent.putExtra("WebUrl", url)
            ActivityUtils.startActivity(intent)
        } else {
            // External links go to whatever app handles ACTION_VIEW for the URI, such as a
            // browser, or a mail client for mailto.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            ActivityUtils.startActivity(intent)
        }
    }

    @JvmStatic
    fun sendFeedbackEmail(toAddress: String, subjectText: String, bodyText: String) {
        val appNameModel = "${AppUtils.getAppName()} V${AppUtils.getAppVersionName()} ${DeviceUtils.getModel()}"
        val defaultTitle = subjectText +
            "\n             \n             $appNameModel\n             ".trimIndent()
        // The Device id line reads DeviceInfo's userToken, which may create and store the token on
        // first use.
        val defaultBody = ("\n             " +
            "\n---Please don't delete the important info below!---" +
            "\n             \n             App version=${AppUtils.getAppVersionName()}\n             ".trimIndent() +
            "\n             \n             Device type=${DeviceUtils.getManufacturer()}\n             ".trimIndent() +
            "\n             \n             Device model=${DeviceUtils.getModel()}\n             ".trimIndent() +
            "\n             \n             Device os= Android ${DeviceUtils.getSDKVersionName()}\n             ".trimIndent() +
            "\n             \n             Device id=${DeviceInfo.factory.get().userToken}\n             ".trimIndent() +
            "\n             \n             Screen=${ScreenUtils.getScreenWidth()}*${ScreenUtils.getScreenHeight()}\n             ".trimIndent() +
            "\n             \n             Lauguage=${hct000i00000I_2.getAppLocale(AppGlobals.appContext).language}\n             ".trimIndent() +
            "\n---Please don't delete the important info above!---" +
            "\n             " + bodyText + "\n             \n             ").trimIndent()

        val subject = urlEncode(defaultTitle)
        val body = urlEncode(defaultBody)

        // Subject and body are already percent-encoded; only toAddress goes in raw.
        val url = "mailto:$toAddress?subject=$subject&body=$body"
        openLink(url, false)
    }
}
