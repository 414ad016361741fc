package app.girls

import com.elmelin.chat.gp.data.PrefsInfo
import com.elmelin.chat.gp.third.ad.core.AdEventManager

class PrefsHolder {
    /**
     * Must be assigned before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var Prefs: PrefsInfo

    companion object {
        val instance  = AdEventManager(PrefsHolderFactory.instance)
    }
}
