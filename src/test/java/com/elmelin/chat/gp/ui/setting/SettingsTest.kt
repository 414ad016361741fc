/*
 * Checks the settings screen reached from the main screen, with a data server around each test and
 * the process ended afterwards. ShadowSafeDevice is installed, and the blankj utility package is
 * instrumented so Robolectric shadows apply inside it. The first test taps each row in turn. It
 * reads the result either from Robolectric's record of started activities, through started, or
 * from the latest dialog. The second test switches language twice through the language screen. The
 * third submits redeem codes before and after a redeem_code default is put into the remote config.
 */
package com.elmelin.chat.gp.ui.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.config4.ProductConfigStore
import app.core.DeviceInfo
import app.purchase.ProPurchaseManager
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.girl.ShadowSafeDevice
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.DataServer
import java.util.Locale

/** Settings from the main screen; each row does its action after its ad; version text; pro tag. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class SettingsTest {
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

    /**
     * Drains the queue of activities the application has started and returns the last one. Earlier
     * entries are discarded, so a call right after a tap sees what that tap started. If nothing
     * was started since the previous drain, last is still null and the !! throws.
     */
    private fun started(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var last: Intent? = null
        // For example, with A then B queued, last becomes A, then B, and the null poll that
        // follows returns B.
        while (true) last = app.nextStartedActivity ?: return last!!
    }

    @Test
    fun eachRowDoesItsActionAfterItsAd() {
        val setting = SettingScreens.open(GirlScreens.startMain().get())
        // The version text is the localized label, a colon and the version name, read as "…:1.0.0"
        // here.
        assertEquals(setting.getString(R.string.setting_version) + ":1.0.0", setting.findViewById<TextView>(R.id.txtVersion).text.toString())
        // Before any redeem or purchase, the pay tag is hidden.
        assertEquals(View.GONE, setting.findViewById<View>(R.id.txtPayTag).visibility)
        // A safe device lists all six rows, titled and in order.
        assertEquals(setting.resources.getStringArray(R.array.mine_list_title).toList(),
            (0 until setting.adapter.itemCount).map { GirlScreens.texts(setting.binding.list.getChildAt(it))[0] })

        SettingScreens.tap(setting, ActivitySetting.Type.LANGUAGE)
        // Each tap is checked by the class name of the started intent's component.
        assertEquals(ActivitySelectLanguage::class.java.name, started().component!!.className)
        SettingScreens.tap(setting, ActivitySetting.Type.NOTIFICATION)
        assertEquals(PushPermissionActivity::class.java.name, started().component!!.className)

        SettingScreens.tap(setting, ActivitySetting.Type.CONTACT_US)
        val mail = started()
        assertEquals(Intent.ACTION_VIEW, mail.action)
        // The contact row opens a mailto URI addressed to the config's contactEmail, with a
        // subject query.
        assertTrue(mail.dataString!!.startsWith("mailto:" + ProductConfigStore.store.get().config().contactEmail + "?subject="))
        // The data string is URI-encoded, so it is decoded before searching for the device token.
        assertTrue(Uri.decode(mail.dataString).contains("Device id=" + DeviceInfo.factory.get().userToken))

        SettingScreens.tap(setting, ActivitySetting.Type.RATE_US)
        // The rate row opens a dialog instead of an activity, so it is read from ShadowDialog.
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing)
        assertEquals(setting.getString(R.string.title_rate_zero), GirlScreens.texts(rate.window!!.decorView)[0])
        rate.dismiss()

        SettingScreens.tap(setting, ActivitySetting.Type.PRIVACY_POLICY)
        val web = started()
        assertEquals(InnerWebActivity::class.java.name, web.component!!.className)
        // The web page address travels in the "WebUrl" extra and must be an https address.
        assertTrue(web.getStringExtra("WebUrl")!!.startsWith("https://"))

        SettingScreens.tap(setting, ActivitySetting.Type.REDEEM)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The redeem dialog carries an EditText with id iptText for the code.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.iptText) is EditText)
    }

    @Test
    fun choosingALanguageShowsTheRowsInItAtOnce() {
        GirlScreens.startMain().get().binding.rowList.performClick()
        GirlScreens.idle(500)
        // The controller is kept, not its activity, so choose can pause and resume settings around
        // the language screen.
        val setting = GirlScreens.opened(ActivitySetting::class.java)
        // Language row, tick code, confirm; back on settings the screen is recreated: its first row.
        fun choose(code: String): String {
            SettingScreens.tap(setting.get(), ActivitySetting.Type.LANGUAGE)
            // Paused while the language screen is in front, as when a user leaves settings to pick
            // a language.
            setting.pause()
            val language = GirlScreens.opened(ActivitySelectLanguage::class.java).get()
            // Each language item's root view is tagged with a Locale. The item whose language code
            // equals code gets its checkbox ticked, and first throws if none matches.
            language.languageItems.first { (it.rootView.tag as Locale).language == code }.checkBox.performClick()
            language.binding.rightButton.performClick()
            setting.resume()
            GirlScreens.idle(500)
            // The first row's first text is read after resuming and idling, so it reflects the
            // language just chosen.
            return GirlScreens.texts(setting.get().binding.list.getChildAt(0))[0]
        }
        // Choosing "ja" and then "en" checks that the switch applies in both directions on the
        // same screen.
        assertEquals("言語", choose("ja"))
        assertEquals("Language", choose("en"))
    }

    @Test
    fun redeemCodeIsCheckedAgainstTheConfigAndShowsTheProTag() {
        val setting = SettingScreens.open(GirlScreens.startMain().get())
        SettingScreens.tap(setting, ActivitySetting.Type.REDEEM)
        val dialog = ShadowDialog.getLatestDialog()
        val code = dialog.findViewById<EditText>(R.id.iptText)
        val redeem = dialog.findViewById<View>(R.id.btn_yes)

        redeem.performClick()
        // With an empty code the hint toast is read with no idle, so it is shown on the tap
        // itself.
        assertEquals(setting.getString(R.string.toast_redeem_empty), SettingScreens.toast())

        // No code in the config: none is valid.
        code.setText("HONEY")
        redeem.performClick()
        // The idle gives the code check time to finish before the toast is read.
        GirlScreens.idle(2500)
        assertEquals(setting.getString(R.string.toast_redeem_failure), SettingScreens.toast())
        assertFalse(ProPurchaseManager.instance.get().isEnabled())
        // On a failed code the dialog stays open for another try.
        assertTrue(dialog.isShowing)

        // The config's code, in any case and with spaces around: pro, and the pay tag shows.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("redeem_code" to "honey"))
        code.setText(" Honey ")
        redeem.performClick()
        GirlScreens.idle(2500)
        assertEquals(setting.getString(R.string.toast_redeem_success), SettingScreens.toast())
        assertTrue(ProPurchaseManager.instance.get().isEnabled())
        // Success closes the dialog, and the pay tag on the settings screen already shows without
        // reopening it.
        assertFalse(dialog.isShowing)
        assertEquals(View.VISIBLE, setting.findViewById<View>(R.id.txtPayTag).visibility)
    }
}
