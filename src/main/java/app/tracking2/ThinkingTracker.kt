/*
 * Sets up the ThinkingData analytics SDK once per tracker and reports events through it.
 * initialize reads the id and endpoint from KeyConfig and derives login and distinct ids from the
 * stored user token. It then registers super properties and automatic tracking, sends one-time
 * install and activation events guarded by PlayerDataStore flags, starts an async IP lookup that
 * adds a country user property, and finally sends APP_Open. trackEvent is the single path for
 * custom events: it does nothing until initialize sets the initialized flag, normalises keys and
 * values, and reapplies super properties before each track call.
 */
package app.tracking2

import android.content.Context
import android.os.Build
import androidx.recyclerview.widget.IpInfoCallback
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.elmelin.chat.gp.common.utils.ApkUtils.InstallSource
import com.elmelin.chat.gp.data.KeyConfig
import com.elmelin.chat.gp.third.ad.core.AdEventManager
import app.core.DeviceInfo
import app.core.JsonHttpClient
import app.core.PlayerDataStore
import java.net.IDN
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

class ThinkingTracker : ThinkingAnalyticsSDK.DynamicSuperPropertiesTracker {
    /**
     * Created in initialize; trackEvent returns before touching it while initialized is false.
     */
    lateinit var ta: ThinkingAnalyticsSDK
    private val dynamicProperties = HashMap<String, Any>()
    /**
     * Built lazily with only the appcode entry on first need, then reused by every
     * setSuperProperties call.
     */
    var superProperties: HashMap<String, Any>? = null
    var appId: String? = null
    /**
     * Gates both a repeated initialize and trackEvent; it becomes true midway through initialize,
     * not at its end.
     */
    private var initialized = false

    companion object {
        val factory = AdEventManager(TrackerFactory())
        /**
         * Round-trips the map through a Gson JSON string to get an org.json object for the SDK; a
         * JSONException is printed and turns into null.
         */
        fun toJsonObject(map: HashMap<String, Any>?): JSONObject? {
            val jsonStr = GsonUtils.toJson(map)
            try {
                return JSONObject(jsonStr)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return null
        }
    }


    /**
     * Called by the SDK once this object is registered as the dynamic tracker, converting
     * dynamicProperties afresh on each call.
     */
    override fun getDynamicSuperProperties(): JSONObject {
        return toJsonObject(
            dynamicProperties
        )!!
    }


    fun initialize(context: Context?) {
        if (initialized) return
        initialized = false

        appId = KeyConfig.inst().THINK_APPID
        val serverUrl = KeyConfig.inst().THINK_URL
        ThinkingAnalyticsSDK.enableTrackLog(true)
        ta = ThinkingAnalyticsSDK.sharedInstance(context, appId, serverUrl)

        //获取下游平台参数内容
        val appcode = KeyConfig.inst().THINK_APPCODE
        ta.deviceId

        // Strips every occurrence of appcode followed by @ from the user token; with appcode abc,
        // the token abc@7_x becomes 7_x.
        val playerIDWithPattern: String =
            DeviceInfo.instance.get().userToken.replace( "$appcode@", "")

        // Splits on underscores like String.split, keeping inner empty pieces and dropping
        // trailing ones: 7__x_ yields 7, an empty piece and x.
        val pattern: Pattern = Pattern.compile("_")
        val matcher: Matcher = pattern.matcher( playerIDWithPattern)
        // Check if pattern found
        val result = if (!matcher.find()) {
            // String can't be split, return it.
            listOf( playerIDWithPattern.toString())
        } else {
            // String can be split by the given pattern.
            val list = ArrayList<String>(10)

            // Start at the beginning of the input CharSequence.
            var currStart = 0
            do {
                // Add the substring from currStart to the current match.
                list.add( playerIDWithPattern.subSequence(currStart, matcher.start()).toString())
                // Move the currStart beyond the current match for next match.
                currStart = matcher.end()
            } while (matcher.find())

            // When no more matches left, just take substring from currStart to the end.
            list.add( playerIDWithPattern.subSequence(currStart,  playerIDWithPattern.length).toString())

            list
        }.dropLastWhile { it.isEmpty() }.toTypedArray()



        // An empty or all-underscore ID leaves result empty, and gaid is then an empty string.
        val gaid = result.getOrElse(0) { "" }

        // The first underscore piece becomes the distinct id, while login gets appcode@ plus the
        // whole stripped token; for 7_x that is 7 and abc@7_x.
        ta.identify(gaid)
        ta.login(String.format("%s@%s", appcode, playerIDWithPattern))


        ta.setSuperProperties(toJsonObject(
            superProperties ?: hashMapOf<String, Any>().apply {
                put("appcode", KeyConfig.inst().THINK_APPCODE)
            }.also { superProperties = it }
        ))


        //初始化自动埋点
        ta.enableAutoTrack(
            listOf(
                ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL,
                ThinkingAnalyticsSDK.AutoTrackEventType.APP_START,
                ThinkingAnalyticsSDK.AutoTrackEventType.APP_END,
                ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH
            )
        )
        ta.setSuperProperties(toJsonObject(
            superProperties ?: hashMapOf<String, Any>().apply {
                put("appcode", KeyConfig.inst().THINK_APPCODE)
            }.also { superProperties = it }
        ))

        //用户属性预定义
        ta.setDynamicSuperPropertiesTracker(this)
        ta.user_set(toJsonObject(hashMapOf()))

        ta.user_setOnce(toJsonObject(hashMapOf<String, Any>().apply {
            put("appcode", KeyConfig.inst().THINK_APPCODE)
        }))


        // Set before the install, activation and open events below, because trackEvent drops every
        // event while this flag is false.
        initialized = true

        //设置userid绑定
        val userProperties = HashMap<String, Any>().apply {
            put("androidid", DeviceUtils.getAndroidID())
            put("gaid", DeviceInfo.instance.get().cachedId ?: "")
        }
        ta.user_setOnce(toJsonObject(userProperties))

        //新增预装包名
        if (!PlayerDataStore.store.get().hasKey("HasReportInstallInfo")) {
            val manager = Utils.getApp().packageManager
            val cbInstallSource = InstallSource()
            try {
                // 大于29即 android 11
                if (Build.VERSION.SDK_INT >= 30) {
                    // 大于等于30, 即 android 11
                    cbInstallSource.OriginatingPackageName =
                        manager.getInstallSourceInfo(AppUtils.getAppPackageName())
                            .originatingPackageName
                    cbInstallSource.InstallingPackageName =
                        manager.getInstallSourceInfo(AppUtils.getAppPackageName())
                            .installingPackageName
                    if (Build.VERSION.SDK_INT >= 33) {
                        cbInstallSource.PackageSource =
                            manager.getInstallSourceInfo(AppUtils.getAppPackageName()).packageSource
                    }
                    if (Build.VERSION.SDK_INT >= 30) {
                        cbInstallSource.InitiatingPackageName =
                            manager.getInstallSourceInfo(AppUtils.getAppPackageName())
                                .initiatingPackageName
                    }
                } else {
                    cbInstallSource.InstallingPackageName =
                        manager.getInstallerPackageName(AppUtils.getAppPackageName())
                }
            } catch (e: java.lang.Exception) {
                // Any failure while reading install sources leaves -- as the installer name; other
                // fields keep whatever was already set.
                cbInstallSource.InstallingPackageName = "--"
                e.printStackTrace()
            }

            // A copy, so the four install fields go only into this event and not into
            // userProperties.
            val installProperties = HashMap(userProperties)
            installProperties["InitiatingPackageName"] = cbInstallSource.InitiatingPackageName
            installProperties["InstallingPackageName"] = cbInstallSource.InstallingPackageName
            installProperties["OriginatingPackageName"] = cbInstallSource.OriginatingPackageName
            installProperties["PackageSource"] = cbInstallSource.PackageSource
            trackEvent(
                installProperties,
                "APP_InstallInfo"
            )
            PlayerDataStore.store.get().putValue("HasReportInstallInfo", true)
        }

        //获取ip信息
        object : CBInnerCallBackAdapter<IpInfo>() {

            override fun onCallBackSuccess(ipInfo: IpInfo?) {
                if (ipInfo == null) {
                    return
                }
                // The lookup is enqueued asynchronously, so this write and re-send share the lock
                // taken around the APP_Active report.
                synchronized(userProperties) {
                    userProperties["country"] = ipInfo.country
                    ta.user_setOnce(toJsonObject(userProperties))
                }


            }
        }.run {

            val client = JsonHttpClient.client
            val request: Request = Request.Builder()
                .url(IDN.toASCII("https://ipinfo.io/json"))
                .build()

            val timePoint = System.currentTimeMillis()
            // The request time and this adapter are handed to IpInfoCallback; initialize does not
            // wait for the reply.
            JsonHttpClient.client.newCall(request).enqueue(IpInfoCallback(timePoint, this))
        }

        //激活事件上报
        if (!PlayerDataStore.store.get().hasKey("HasFirstOpenApp")) {
            // Holding the lock keeps a country entry from being added while trackEvent iterates
            // this map.
            synchronized(userProperties) {
                trackEvent(userProperties, "APP_Active")
            }
            PlayerDataStore.store.get().putValue("HasFirstOpenApp", true)
        }


        // Sent on every initialize that gets this far, with no custom properties.
        trackEvent(null, "APP_Open")

    }


    /**
     * Copies firstAction into a fresh map, turning slashes in keys into underscores, so ad/click
     * becomes ad_click; a null map sends the event with no custom properties.
     */
    fun trackEvent(firstAction: HashMap<String, Any>?, third_tag: String) {
        if (!initialized) {
            return
        }

        val properties = HashMap<String, Any>()
        firstAction?.entries?.forEach {
            val key = it.key
            val value: Any? = it.value

            val pattern = Pattern.compile("/")
            val matcher = pattern.matcher(key)
            val carbonizedanalyticsKey = matcher.replaceAll("_")


            // A null value is stored as ""; unknown types are stored via toString().
            when (value) {
                null, is String, is Date, is Boolean, is Byte, is Short, is Int, is Long, is Double, is Float, is List<*> -> {
                    // 基本数据类型直接赋值， ta会自动校验
                    if (value == null) {
                        properties[carbonizedanalyticsKey] = ""
                    } else {
                        properties[carbonizedanalyticsKey] = value
                    }
                }

                else -> {
                    // 未对应类型，toString转换
                    properties[carbonizedanalyticsKey] = value.toString()
                }
            }
        }

        // Super properties and the dynamic tracker are applied again before every event, then the
        // event is tracked under the given name.
        ta.setSuperProperties(toJsonObject(
            superProperties ?: hashMapOf<String, Any>().apply {
                put("appcode", KeyConfig.inst().THINK_APPCODE)
            }.also { superProperties = it }
        ))
        ta.setDynamicSuperPropertiesTracker(this)
        ta.track(third_tag, toJsonObject(properties))

    }
}
