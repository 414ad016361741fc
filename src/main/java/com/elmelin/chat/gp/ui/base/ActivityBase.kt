/*
 * Base activity that inflates a view binding, sets up the window and then calls initViews,
 * initData and initListeners in that order during onCreate. A translucent theme gets a fullscreen
 * window with hidden system bars, and any other theme is locked to portrait. Message listeners are
 * kept in a map by type and registered with the EventBus, and onDestroy unregisters each one.
 * onStop checks whether the app process is still in the foreground and sends APP_PAUSE if it is
 * not, and the next onStart then sends APP_RESUME. Setting needsRecreate makes the next onResume
 * recreate the activity.
 */
package com.elmelin.chat.gp.ui.base

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.SystemBarsApi30
import androidx.fragment.app.ReadyOnBackPressedCallback
import androidx.viewbinding.ViewBinding
import androidx.work.impl.background.systemjob.DisplayCutoutApi28
import com.blankj.utilcode.util.BarUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.common.msg.MsgAction
import com.elmelin.chat.gp.third.ad.core.AdActionHandler
import wrapper.ViewFinder
import app.core.ImageLoaderUtils
import app.core.LanguageManager
import event.EventBus
import analytics.EventTracker
import java.util.function.Consumer

/**
 * Description : Activity基类
 */
abstract class ActivityBase<VB : ViewBinding> : AppCompatActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }


    /**
     * Read by onResume, which resets it to false and then calls recreate().
     */
    var needsRecreate = false

    /** needsRecreate under the name the language-change handler sets. */
    var adShown: Boolean
        get() = needsRecreate
        set(value) {
            needsRecreate = value
        }
    lateinit var binding: VB
    var paused = false
    /**
     * Starts true, so the first onStart sends no APP_RESUME; only onStop can set it to false.
     */
    private var foreground = true

    /**
     * Registered in onCreate for the language-change message.
     */
    val lifecycleAction = AdActionHandler(this, 3)

    /**
     * Each action added through addMsgListener is recorded here by message type, so onDestroy can
     * unregister it.
     */
    private val msgListeners = HashMap<String, MutableList<MsgAction>>()
    var created = false

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewFinder.wrapContext(newBase))
    }

    protected open fun getLaunchBitmap(): Bitmap? = null

    abstract fun initViews()

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun initData()

    abstract fun initListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        // The binding has to exist before setContentView below and before the init hooks use it.
        binding = inflateBinding(inflater)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //检测主题window是否全屏透明
        val typedArray =
            theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
        // Index 0 of the one-element attribute array is windowIsTranslucent; it defaults to false
        // when the theme does not set it.
        val transparent = typedArray.getBoolean(DEFAULT_FLAG, false)
        typedArray.recycle()

        if (transparent) {
            // Must run before setContentView, or the platform throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)

            window.apply {
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_FULLSCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                // API 30 and later hide the bars through WindowInsetsController; older versions
                // use immersive-sticky flags, which replace the flags set just above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val insetsController = decorView.windowInsetsController
                    insetsController?.apply {
                        // Hide both status bar and navigation bar
                        hide(WindowInsets.Type.statusBars() or
                                WindowInsets.Type.navigationBars())

                        SystemBarsApi30.showTransientBarsBySwipe(this)
                    }
                } else {
                    decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_IMMERSIVE or
                                View.SYSTEM_UI_FLAG_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                }
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT

                // On API 28 and later, the attributes are read, changed and then assigned back so
                // that the window applies the cutout setting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val layoutParams = attributes
                    DisplayCutoutApi28.layoutInShortEdgeCutout(layoutParams)
                    attributes = layoutParams
                }
            }
        } else {
            // Screens with a non-translucent theme are locked to portrait.
            this.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setContentView(binding.root)

        }

        // These bar settings run for both branches, after the content view is set.
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(this)
        BarUtils.setNavBarColor(this, getColor(R.color.app_bg_f8f9fa_dark))
        // Subclasses can rely on this order: views first, then data, then listeners, all with
        // binding already set.
        initViews()
        initData()
        initListeners()
        // created becomes true only after all three hooks have returned.
        this.created = true
        EventTracker.track("UI_OPEN", "Page", javaClass.simpleName)
        this.addMsgListener(LanguageManager.langChangeMessage, lifecycleAction)
        ImageLoaderUtils.applyStatusBarStyle(this, this.getLaunchBitmap())
    }


    override fun onDestroy() {
        // Unregisters every recorded action from the EventBus but leaves the map unchanged.
        for ((key, value) in msgListeners) {
            value.forEach(Consumer { action ->
                if (action != null) {
                    EventBus.instance.get().unregister(key, action)
                }
            })
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        paused = true
    }

    override fun onResume() {
        super.onResume()

        paused = false

        if (needsRecreate) {
            needsRecreate = false

            recreate()
        }
    }

    override fun onStart() {
        super.onStart()
        // foreground is false only if the last onStop found the process in the background, so this
        // marks a return to the app.
        if (!foreground) {
            EventBus.instance.get().send(null, "APP_RESUME")
        }
    }

    override fun onStop() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as not in the foreground.
        val list = am.runningAppProcesses

        // True only when this app's own process is listed with IMPORTANCE_FOREGROUND.
        foreground = list?.any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == applicationInfo.processName
        } ?: false

        if (!foreground) {
            EventBus.instance.get().send(null, "APP_PAUSE")
        }
        super.onStop()
    }

    fun addMsgListener(msgType: String, msgAction: MsgAction) {
        // Adding the same action twice stores it twice, so onDestroy unregisters it twice.
        if (!msgListeners.containsKey(msgType)) {
            msgListeners[msgType] = ArrayList()
        }
        msgListeners[msgType]!!.add(msgAction)
        EventBus.instance.get().register(msgType, msgAction)
    }

    fun removeMsgListener(msgType: String, msgAction: MsgAction) {
        // Removes only the first matching entry; EventBus unregister runs even if the type was
        // never added here.
        msgListeners[msgType]?.remove(msgAction)
        EventBus.instance.get().unregister(msgType, msgAction)
    }

    open fun onReady() {
    }

    fun registerBackPressHandler() {
        onBackPressedDispatcher.addCallback(this, ReadyOnBackPressedCallback(this))
    }

    protected open fun onWindowFocus() {}
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only gaining focus calls the hook; losing focus does nothing.
        if (hasFocus) {
            onWindowFocus()
        }
    }

}
