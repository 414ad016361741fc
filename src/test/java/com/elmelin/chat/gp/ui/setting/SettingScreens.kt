package com.elmelin.chat.gp.ui.setting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.main.ActivityMain
import org.robolectric.shadows.ShadowToast

/** The settings screen as a user reaches and taps it. */
object SettingScreens {
    /** Taps the main screen's settings entry and opens the screen it starts. */
    fun open(main: ActivityMain): ActivitySetting {
        main.binding.rowList.performClick()
        GirlScreens.idle(500)
        return GirlScreens.opened(ActivitySetting::class.java).get()
    }

    /** Taps the row of type, then lets its ad run. */
    fun tap(setting: ActivitySetting, type: ActivitySetting.Type) {
        val row = setting.items.indexOfFirst { it.type == type }
        setting.binding.list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        GirlScreens.idle(1500)
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    fun toast(): String = ShadowToast.getLatestToast()?.view?.let { text(it) } ?: ""

    private fun text(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) }
        else -> ""
    }
}
