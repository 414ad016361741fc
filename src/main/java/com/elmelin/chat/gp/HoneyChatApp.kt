/*
 * Application startup that loads a compressed game config asset, restores or creates the stored
 * app preferences, then brings up ad id lookup, native code, the image pipeline and locale
 * handling in a fixed order. The preferences are kept as JSON under one key in the player data
 * store. They are written back through the prefs holder whenever a default is filled in. Failures
 * in config loading or native init are reported, and startup continues past them. The method ends
 * by switching to English when the current language is not among the supported locales.
 */
package com.elmelin.chat.gp

import android.content.Context
import android.os.LocaleList
import androidx.appcompat.app.hct0i00i0Ii0_2
import cfg.data.GameConfigAllMsg.GameConfigAll
import com.applovin.impl.sdk.ad.hct000i00000I_2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer
import com.elmelin.chat.gp.data.PrefsInfo
import config.AdInfoMapper
import app.core.DeviceInfo
import app.core.LanguageManager
import app.core.PlayerDataStore
import errors.ErrorInfo
import imageloader.ImageLoaderHolder
import imageloader.ImageProvider
import imageloader.ImageProviderWrapper
import lifecycle.ActivityLifecycleListener
import lifecycle.ComponentCallbacksListener
import logging.LogHolder
import logging.LogUtil
import app.girls.PrefsHolder
import app.systrace.SystraceProvider
import t.sdk.tp.core.TpSDKApplication
import tracker.EventTracker
import viewbindings.ViewFinder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.Random
import java.util.zip.InflaterInputStream

class HoneyChatApp : TpSDKApplication() {
    public override fun attachBaseContext(base: Context) {
        // The wrapped context, not the raw one, becomes this application's base context.
        super.attachBaseContext(ViewFinder.wrapContext(base))
    }

    override fun onCreate() {
        super.onCreate()
        val assets = Utils.getApp().getAssets()
        try {
            val open = assets.open("GameConfig")
            // The asset is zlib-compressed and is decompressed as it is read, one byte at a time,
            // into a buffer that starts at 512 bytes and grows as needed.
            val inflaterInputStream = InflaterInputStream(open)
            val byteArrayOutputStream = ByteArrayOutputStream(512)
            while (true) {
                val read = inflaterInputStream.read()
                if (read == -1) {
                    break
                } else {
                    byteArrayOutputStream.write(read)
                }
            }
            inflaterInputStream.close()
            // A null parse result leaves the previous AdInfoMapper.gameConfig in place.
            val all: GameConfigAll? = GameConfigAll.parseFrom(byteArrayOutputStream.toByteArray())
            if (all != null) {
                AdInfoMapper.gameConfig = all
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val holder = PrefsHolder.instance
        val prefsHolder = holder.get()
        // The braces are literal, so the key becomes user_{KEY_APP_DATA}.
        val key = String.format("user_{%s}", "KEY_APP_DATA")
        val json = (PlayerDataStore.instanceFactory.get() as PlayerDataStore).getValue(key, "") as String
        val length = json.length
        // An empty string means nothing is stored yet, since empty is the default passed to
        // getValue, so a fresh PrefsInfo is saved at once with guide and intro unseen and
        // girlKeyIndex -1.
        if (length == 0) {
            prefsHolder.prefs = PrefsInfo()
            prefsHolder.prefs.hasShowGuide = false
            prefsHolder.prefs.hasShowIntro = false
            prefsHolder.prefs.girlKeyIndex = -1
            holder.saveAppData()
        } else {
            prefsHolder.prefs = GsonUtils.fromJson(json, PrefsInfo::class.java)
        }
        // -1 marks an unset install time, so the first launch stamps and saves the current time
        // and later launches keep it.
        if (prefsHolder.prefs.installTime == -1L) {
            prefsHolder.prefs.installTime = System.currentTimeMillis()
            holder.saveAppData()
        }
        if (prefsHolder.prefs.user_tag == -1) {
            // nextInt(9) returns 0 to 8 and % 10 leaves that unchanged, so 7 stays 7 and the tag
            // always falls in 0 to 8.
            prefsHolder.prefs.user_tag = Random(System.nanoTime()).nextInt(9) % 10
            holder.saveAppData()
        }
        DeviceInfo.factory.get().requestAdId(hct000i00000I_2(this, 24))
        SystraceProvider.getSystrace()
        // The first pass sets the flag, and if the flag is already set, a warning is logged
        // instead when the logger allows level 5.
        if (EventTracker.initialized) {
            if (LogHolder.logger.isLoggable(5)) {
                LogUtil.log(
                    5,
                    EventTracker::class.java.getSimpleName(),
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
                )
            }
        } else {
            EventTracker.initialized = true
        }
        // The delegate is read under the ViewFinder class lock, and reflection runs only when no
        // delegate is set.
        val nativeLoaderReady: Boolean = synchronized(ViewFinder::class.java) { ViewFinder.loaderDelegate != null }
        if (!nativeLoaderReady) {
            SystraceProvider.getSystrace()
            try {
                // init(Context) is static, hence the null receiver, and each of the four
                // reflection failures below is reported with the same ErrorInfo before startup
                // continues.
                NativeCodeInitializer::class.java.getMethod("init", Context::class.java).invoke(null, this)
            } catch (e2: ClassNotFoundException) {
                ViewFinder.reportError(ErrorInfo(5))
            } catch (e22: IllegalAccessException) {
                ViewFinder.reportError(ErrorInfo(5))
            } catch (e222: InvocationTargetException) {
                ViewFinder.reportError(ErrorInfo(5))
            } catch (e2222: NoSuchMethodException) {
                ViewFinder.reportError(ErrorInfo(5))
            } finally {
                SystraceProvider.getSystrace()
            }
        }
        val applicationContext: Context = getApplicationContext()
        // The image provider is built and installed while the ImageLoaderHolder class lock is
        // held.
        synchronized(ImageLoaderHolder::class.java) {
            SystraceProvider.getSystrace()
            val imageProvider = ImageProvider(applicationContext)
            ImageLoaderHolder.setImageProvider(ImageProviderWrapper(imageProvider))
            SystraceProvider.getSystrace()
        }
        SystraceProvider.getSystrace()
        SimpleDraweeView.initialize(hct0i00i0Ii0_2(applicationContext, 21))
        SystraceProvider.getSystrace()
        SystraceProvider.getSystrace()
        val languageManager = LanguageManager.instanceFactory.get() as LanguageManager
        ViewFinder.app = this
        registerComponentCallbacks(ComponentCallbacksListener())
        // Copies the locales of the current resource configuration into the process-wide default
        // list.
        LocaleList.setDefault(resources.configuration.locales)
        registerActivityLifecycleCallbacks(ActivityLifecycleListener())
        // Keep the current language when it is supported, otherwise fall back
        val locale: Locale = LanguageManager.currentLocale()
        // Only the language part is compared, so a current en-GB matches a supported en-US, and a
        // match returns and keeps the current language.
        for (supportedLocale in languageManager.supportedLocales) {
            if (locale.language == supportedLocale.language) {
                return
            }
        }
        // Reached only when no supported locale shares the current language.
        languageManager.setAppLanguage(languageManager.englishLocale)
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
