package com.elmelin.chat.gp.ui.launch

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config4.ProductConfigStore
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.ui.intro.BaseIntroPageFragment
import com.elmelin.chat.gp.ui.intro.IntroActivity
import com.elmelin.chat.gp.ui.intro.IntroPage3Fragment
import com.elmelin.chat.gp.ui.main.ActivityMain
import com.elmelin.chat.gp.ui.setting.ActivitySelectLanguage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import server.DataServer
import java.time.Duration
import java.util.Locale

/**
 * Plays the system and the user on the host: starts LoadingActivity as the launcher does, runs the
 * main looper, opens each activity the app starts (handing results back to the one that asked),
 * on the language screen ticks [language] and confirms, on the intro taps Next, and stops when
 * ActivityMain is started. Each screen reached goes to [report] (run on this runner) with its
 * visible texts.
 */
class AppRunner(
    private val language: String = "fr",
    private val openMain: Boolean = false,
    private val report: AppRunner.(String) -> Unit = {},
) {
    /** The screens reached, in order: the activity's simple name, or "IntroActivity/<page>". */
    val screens = ArrayList<String>()
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Int>>()
    private var acted: Any? = null

    fun runToMain(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The device has a VPN network type, not connected (Robolectric lists only wifi and mobile).
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_VPN,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.DISCONNECTED))
        open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LoadingActivity::class.java), -1)
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(2)
            val top = stack.last().first.get()
            val next = shadowOf(top).nextStartedActivityForResult
            when {
                next != null && next.intent.component?.className == ActivityMain::class.java.name -> {
                    if (openMain) open(next.intent, -1) else show("ActivityMain", null)
                    return next.intent
                }
                next != null -> open(next.intent, next.requestCode)
                top.isFinishing -> close()
                else -> act(top)
            }
        }
        throw AssertionError("ActivityMain was not started; screens: $screens")
    }

    companion object {
        /** Starts the data server stand-in on a free loopback port and points the app's config at it. */
        fun startDataServer(): DataServer {
            val server = DataServer()
            val port = server.start(0)
            ProductConfigStore.store.get().config().CLOUD_ROOT_URL = "http://127.0.0.1:$port" + DataServer.ROOT
            return server
        }
    }

    private fun open(intent: Intent, requestCode: Int) {
        stack.lastOrNull()?.first?.pause()
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        stack.add(controller to requestCode)
        show(controller.get().javaClass.simpleName, controller.get().window.decorView)
    }

    private fun close() {
        val (controller, requestCode) = stack.removeAt(stack.size - 1)
        val child = shadowOf(controller.get())
        controller.pause().stop().destroy()
        val parent = stack.last().first
        if (requestCode >= 0) shadowOf(parent.get()).receiveResult(controller.intent, child.resultCode, child.resultIntent)
        parent.resume().windowFocusChanged(true)
    }

    /** What the user does on the screen on top, once per screen (or per intro page). */
    private fun act(top: Activity) {
        when (top) {
            is ActivitySelectLanguage -> if (acted !== top) {
                acted = top
                top.languageItems.first { (it.rootView.tag as Locale).language == language }.checkBox.performClick()
                top.binding.rightButton.performClick()
            }
            is IntroActivity -> {
                val page = top.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as BaseIntroPageFragment<*>?
                if (page != null && page.isResumed && acted !== page) {
                    acted = page
                    show("IntroActivity/" + page.javaClass.simpleName, top.window.decorView)
                    page.GetNextButton()!!.performClick()
                }
            }
            is LoadingActivity -> {}
            else -> top.finish()
        }
    }

    /** The rows of the intro's sample chat on top, as "her: <text>" or "user: <text>". */
    fun introChat(): List<String> {
        val intro = stack.last().first.get() as IntroActivity
        val list = (intro.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as IntroPage3Fragment).binding.list
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            val item = listOf(R.id.itemOppoMsg, R.id.itemMine).map { row.findViewById<View>(it) }.single { it.isShown }
            (if (item.id == R.id.itemMine) "user: " else "her: ") + item.findViewById<TextView>(R.id.txt_label).text
        }
    }

    private fun show(screen: String, root: View?) {
        screens.add(screen)
        report("Screen: $screen" + if (root == null) "" else " " + texts(root))
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }
}
