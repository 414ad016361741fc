package app.girls

import com.elmelin.chat.gp.data.PrefsInfo
import com.elmelin.chat.gp.third.ad.core.AdEventManager

class PrefsHolder {
    /**
     * Must be assigned before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: PrefsInfo

    /** prefs under the other names callers read it by. */
    val appData: PrefsInfo get() = prefs
    fun appData(): PrefsInfo = prefs
    fun getUserInfo(): PrefsInfo = prefs

    companion object {
        @JvmField
        val instance  = AdEventManager(PrefsHolderFactory.instance)

        /** The same holder under the other names callers hold it by. */
        @JvmField
        val holder = instance
        @JvmField
        val store = instance
        @JvmField
        val prefsHolder = instance
        @JvmField
        val instanceFactory = instance
        @JvmField
        val inst = instance

        @JvmStatic
        fun getInstance(): PrefsHolder = instance.get()

        @JvmStatic
        fun save() = instance.saveAppData()

        @JvmStatic
        fun saveAppData() = instance.saveAppData()

        /** The day's stored value of key (see AdEventManager.consumeDailyValue). */
        @JvmStatic
        fun getDailyPrefInt(key: String, defaultValue: Any?) = instance.consumeDailyValue(key, defaultValue)
    }
}
