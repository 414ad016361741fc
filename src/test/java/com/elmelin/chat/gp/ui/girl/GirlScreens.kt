package com.elmelin.chat.gp.ui.girl

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.LazyValue
import app.core.PlayerDataStore
import app.girls.PrefsHolder
import com.blankj.utilcode.util.SPUtils
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.elmelin.chat.gp.ui.main.ActivityMain
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Drives the girls' screens as a user does: the app's start, then the screens it opens. */
object GirlScreens {
    /** Lets the app run for ms (main looper and its background work). */
    fun idle(ms: Long) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            left -= 50
        }
    }

    /** The app started as on a later run (language and intro done) up to its main screen, shown. */
    fun startMain(): ActivityController<ActivityMain> {
        PrefsHolder.getInstance().prefs.apply {
            hasSelectLang = true
            hasShowIntro = true
        }
        val intent = AppRunner().runToMain()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) {
            // The start's screens were already opened by the runner.
        }
        return Robolectric.buildActivity(ActivityMain::class.java, intent).setup().also { idle(500) }
    }

    /** The next screen of cls the app started (others started meanwhile, such as ads, are passed over), opened. */
    fun <T : Activity> opened(cls: Class<T>): ActivityController<T> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: break
            if (intent.component?.className == cls.name) {
                return Robolectric.buildActivity(cls, intent).setup().also { idle(500) }
            }
        }
        fail("${cls.simpleName} was not started")
        throw AssertionError()
    }

    /**
     * Ends the app's process: the tests share one JVM, so the saved data the app keeps in memory
     * is dropped, and the next test's app starts as a first run.
     */
    fun endProcess() {
        SPUtils.getInstance().clear()
        val cached = LazyValue::class.java.getDeclaredField("cached")
        cached.isAccessible = true
        cached.set(PlayerDataStore.store, PlayerDataStore())
    }

    /** The texts shown under v. */
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }
}
