/*
 * Checks two web page activities under Robolectric: the app's InnerWebActivity, reached from the
 * settings privacy row, and the SDK's WebPageActivity, built directly with a WebUrl extra. Each
 * test reads the WebView's shadow for the loaded URL and calls onPageFinished by hand. It checks
 * the title bar text before and after that call, then taps the bar's back view and expects the
 * activity to finish. A data server runs around each test.
 */
package com.elmelin.chat.gp.ui.setting

import android.content.Intent
import android.webkit.WebView
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.hjq.bar.TitleBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.DataServer
import t.device.ui.WebPageActivity

/** A URL in extra WebUrl loads in a WebView under the title bar. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private lateinit var dataServer: DataServer

    @Before
    fun start() {
        dataServer = AppRunner.startDataServer()
    }

    @After
    fun stop() {
        dataServer.stop()
        GirlScreens.endProcess()
    }

    @Test
    fun thePrivacyPageLoadsInTheAppsWebViewAndItsBackButtonCloses() {
        val setting = SettingScreens.open(GirlScreens.startMain().get())
        SettingScreens.tap(setting, ActivitySetting.Type.PRIVACY_POLICY)
        val page = GirlScreens.opened(InnerWebActivity::class.java).get()
        // The shadow records the last URL and headers passed to loadUrl, which is all that can be
        // checked here.
        val web = shadowOf(page.binding.webView)
        assertEquals(page.intent.getStringExtra("WebUrl"), web.lastLoadedUrl)
        // The load passes a custom User-Agent header.
        assertEquals("Android Client", web.lastAdditionalHttpHeaders["User-Agent"])
        // Until the page finishes, the title shows the loading label.
        assertEquals("加载中", page.binding.title.hct000i00000I0.text.toString())
        // Loaded (the web engine's call), its title still the address: a plain label instead.
        web.webViewClient.onPageFinished(page.binding.webView, web.lastLoadedUrl)
        assertEquals("信息", page.binding.title.hct000i00000I0.text.toString())
        // The title bar's other child acts as back and finishes the page.
        page.binding.title.hct000i00000I.performClick()
        assertTrue(page.isFinishing)
    }

    /** WebPageActivity (the t.device SDK's page) has no caller in the app: a start of its own. */
    @Test
    fun theSdksWebPageLoadsAndItsBackButtonCloses() {
        val url = "https://app.example/terms"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebPageActivity::class.java).putExtra("WebUrl", url)
        // setup takes the activity through create, start and resume with the given intent.
        val page = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get()
        val web = page.findViewById<WebView>(t.device.api.R.id.webView)
        val bar = page.findViewById<TitleBar>(t.device.api.R.id.top_bar)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals("Loading...", bar.hct000i00000I0.text.toString())
        shadowOf(web).webViewClient.onPageFinished(web, url)
        // After onPageFinished with the address itself as the page, the bar shows the fixed label.
        assertEquals("Infomation", bar.hct000i00000I0.text.toString())
        bar.hct000i00000I.performClick()
        assertTrue(page.isFinishing)

        // Brought to the front again: this copy closes at once.
        val again = Robolectric.buildActivity(WebPageActivity::class.java,
            Intent(intent).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().get()
        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT added to a copy of the same intent, the new instance
        // is already finishing once setup returns.
        assertTrue(again.isFinishing)
    }
}
