package analytics

import android.content.Context
import app.core.DeviceInfo
import androidx.transition.hct00i0000iII_2
import app.tracking2.ThinkingTracker
import com.applovin.impl.sdk.ad.hct000i00000I_2

/**
 * The app's analytics events: a name with key/value pairs, sent once the advertising id is known
 * (as ChatEventTracker sends its events).
 */
object EventTracker {
    @JvmStatic
    fun track(name: String, vararg keyValues: Any?) {
        val properties = HashMap<String, Any?>()
        var i = 0
        while (i + 1 < keyValues.size) {
            properties[keyValues[i].toString()] = keyValues[i + 1]
            i += 2
        }
        val event = hct00i0000iII_2(11, name, properties)
        DeviceInfo.factory.get().requestAdId(hct000i00000I_2(event, 27))
    }

    /** Sets up ThinkingData for the app (the user token, built from the advertising id, names the user). */
    @JvmStatic
    fun start(context: Context) {
        ThinkingTracker.factory.get().initialize(context)
    }

    /** Hands a ready event to ThinkingData (dropped there until its SDK is set up). */
    @JvmStatic
    fun send(name: String, properties: HashMap<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        ThinkingTracker.factory.get().trackEvent(properties as HashMap<String, Any>, name)
    }

    /**
     * Sets user properties from key/value pairs: once (kept if already set) or always, once the
     * tracker's SDK is set up.
     */
    @JvmStatic
    fun setUserProperties(once: Boolean, keyValues: Array<*>) {
        val properties = HashMap<String, Any>()
        var i = 0
        while (i + 1 < keyValues.size) {
            properties[keyValues[i].toString()] = keyValues[i + 1] ?: ""
            i += 2
        }
        val ta = try {
            ThinkingTracker.factory.get().ta
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        val json = ThinkingTracker.toJsonObject(properties)
        if (once) ta.user_setOnce(json) else ta.user_set(json)
    }

    @JvmStatic
    fun logEvent(name: String, vararg keyValues: Any?) = track(name, *keyValues)

    /** The advertising id info from Play services' identifier service (throws without it). */
    @JvmStatic
    fun getAdInfo(context: Context): advertising.AdInfo = advertising.AdInfo.fetch(context)
}
