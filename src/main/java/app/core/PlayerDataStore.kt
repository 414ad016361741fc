/*
 * Key-value store for player settings, held in one PlayerData object with separate String, Int,
 * Boolean, Float and Long maps. It is persisted as a single SPUtils entry keyed by the class's
 * simple name. The constructor reads that entry and undoes the save chain: decrypt, Base64 decode,
 * gunzip, then parse the JSON into PlayerData. save goes the other way, from JSON to compressed
 * Base64 to AES, and putValue calls it after every write, so each put rewrites the whole blob. All
 * companion accessors hand out the object held by one LazyValue.
 */
package app.core

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SPUtils
import com.elmelin.chat.gp.common.utils.PlayerDataHelper.PlayerData
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream

class PlayerDataStore {
    /**
     * Also the SharedPreferences key under which the whole encrypted blob is stored.
     */
    private val tag: String = PlayerDataStore::class.java.simpleName
    private var playerData: PlayerData? = null

    companion object {
        @JvmField
        val store = LazyValue(StoreFactory.instance)

        /** The same store under the other names callers hold it by. */
        @JvmField
        val instanceFactory = store
        val instance: PlayerDataStore
            @JvmName("instanceStore") get() = store.get()

        @JvmStatic
        fun getInstance(): PlayerDataStore = store.get()
    }

    init {
        val str = SPUtils.getInstance().getString(tag, "")!!
        // With no saved entry yet, the store starts from a fresh, empty PlayerData.
        if (str.isEmpty()) {
            playerData = PlayerData()
        } else if (!FeedbackHelper.isNullOrEmpty(str)) {
            var result: String? = null
            val retStr = FeedbackHelper.decryptDefault(str)
            if (retStr != null) {
                // Stored value is Base64 (no wrap) of GZIP-compressed JSON
                val decompressed = ByteArrayOutputStream()
                var inputStream: ByteArrayInputStream? = null
                var gis: GZIPInputStream? = null
                try {
                    inputStream = ByteArrayInputStream(Base64.decode(retStr, Base64.NO_WRAP))
                    gis = GZIPInputStream(inputStream)
                    // Reads the gzip stream in 1024-byte chunks until read returns -1, appending
                    // each chunk to the output buffer.
                    val buffer = ByteArray(1024)
                    var len: Int
                    while (gis.read(buffer).also { len = it } != -1) {
                        decompressed.write(buffer, 0, len)
                    }
                    result = decompressed.toString()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        gis?.close()
                    } catch (e: IOException) {
                        // do nothing
                    }
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        // do nothing
                    }
                    try {
                        decompressed.close()
                    } catch (e: IOException) {
                        // do nothing
                    }
                }
            }
            ("\n    ServerData (" + "false" + "):\n    " + JsonUtils.formatJson(result ?: "") + "\n    ").trimIndent()
            // If parsing yields null, an empty PlayerData is used instead.
            playerData = GsonUtils.fromJson(result, PlayerData::class.java) ?: PlayerData()
        }
    }

    /**
     * The map to read is chosen by the runtime type of defaultValue: getValue("coins", 0) reads
     * IntData, and getValue("name", "guest") reads StringData. The presence check runs first, so a
     * missing key returns defaultValue even when that default is null or of an unsupported type. A
     * present key with such a default throws IllegalArgumentException.
     */
    fun getValue(key: String, defaultValue: Any?): Any? {
        if (null == playerData) {
            playerData = PlayerData()
        }
        if (!playerData!!.hasKey(key)) {
            return defaultValue
        }
        var data: Any?
        when (defaultValue) {
            is String -> {
                data = playerData!!.StringData.get(key)
            }
            is Int -> {
                data = playerData!!.IntData.get(key)
            }
            is Boolean -> {
                data = playerData!!.BoolData.get(key)
            }
            is Float -> {
                data = playerData!!.FloatData.get(key)
            }
            is Long -> {
                data = playerData!!.LongData.get(key)
            }
            else -> {
                throw IllegalArgumentException("Unsupported data type: $defaultValue")
            }
        }
        if (null != data) {
            return data
        }
        return defaultValue
    }

    /**
     * Stores the value in the map that matches its runtime type. Other types, including null, are
     * not stored, and nothing is stored while playerData is null, but save still runs in every
     * case.
     */
    fun putValue(key: String, value: Any?) {
        when (value) {
            is String -> {
                playerData?.StringData?.put(key, value)
            }
            is Int -> {
                playerData?.IntData?.put(key, value)
            }
            is Boolean -> {
                playerData?.BoolData?.put(key, value)
            }
            is Float -> {
                playerData?.FloatData?.put(key, value)
            }
            is Long -> {
                playerData?.LongData?.put(key, value)
            }
            else -> {
                value.toString()
            }
        }
        save()
    }

    fun save() {
        var str = ""
        try {
            val json = GsonUtils.toJson(playerData)
            // The non-null assertion throws if compression returns null, and the outer catch then
            // leaves str empty.
            val compressed = FeedbackHelper.compressToBase64(json)!!
            try {
                var aesKey = ""
                if (FeedbackHelper.isNullOrEmpty(aesKey)) {
                    aesKey = String(FeedbackHelper.keyBytes, StandardCharsets.UTF_8)
                }
                str = FeedbackHelper.encryptAes(compressed, aesKey) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            "\n    GetDataJson Error:\n    ${e.message}\n    ".trimIndent()
            e.printStackTrace()
        }
        // If any step failed, str is still empty and that empty value is written with a
        // synchronous commit, so the next constructor run starts from a fresh PlayerData.
        SPUtils.getInstance().put(tag, str, true)
    }

    /**
     * Unchecked cast: the result has the runtime type of the stored value, so T should match the
     * type of defaultValue.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T = getValue(key, defaultValue) as T

    fun put(key: String, value: Any?) = putValue(key, value)

    /**
     * Checks all five typed maps; the non-null assertion requires playerData to be set.
     */
    fun hasKey(key: String): Boolean {
        return playerData!!.run {
            StringData.containsKey(key) ||
                    IntData.containsKey(key) ||
                    BoolData.containsKey(key) ||
                    FloatData.containsKey(key) ||
                    LongData.containsKey(key)
        }
    }
}
