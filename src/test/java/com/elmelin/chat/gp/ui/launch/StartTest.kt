package com.elmelin.chat.gp.ui.launch

import android.content.Intent
import android.view.View
import app.core.LanguageManager
import app.girls.GirlManager
import app.girls.PrefsHolder
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.setting.ActivitySelectLanguage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.DataServer
import java.util.Locale

/** The app's start through the language screen and the intro to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var dataServer: DataServer

    @Before
    fun startServer() {
        dataServer = AppRunner.startDataServer()
    }

    @After
    fun stopServer() {
        dataServer.stop()
        // The tests share one JVM: the next one starts as a new install.
        GirlScreens.endProcess()
    }

    @Test
    fun firstRunGoesThroughLanguageAndIntroToMain() {
        var unlocks = 0
        var chat = emptyList<String>()
        val runner = AppRunner("fr") {
            if (it.startsWith("Screen: IntroActivity/IntroPage2Fragment")) unlocks = PrefsHolder.getInstance().prefs.girlUnlocks.size
            if (it.startsWith("Screen: IntroActivity/IntroPage3Fragment")) chat = introChat()
        }
        val main = runner.runToMain()

        assertEquals(
            listOf("LoadingActivity", "ActivitySelectLanguage", "IntroActivity", "IntroActivity/IntroPage1Fragment",
                "IntroActivity/IntroPage2Fragment", "IntroActivity/IntroPage3Fragment", "ActivityMain"),
            runner.screens,
        )
        // Intro page 3's sample chat, in the French chosen: her lines and the user's, in the array's order.
        assertEquals(listOf("her: Salut ! Je suis si contente que tu sois là 😊", "user: Salut ! Ravi de te rencontrer.",
            "her: Tu me racontes ta journée ? J'adore parler avec toi, discutons quand tu veux !"), chat)
        assertNotEquals(0, main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val prefs = PrefsHolder.getInstance().prefs
        assertTrue(prefs.hasSelectLang && prefs.hasShowIntro)
        // The start stored the chat count the data server holds for a new user.
        assertEquals(5, prefs.leftChatCnt)
        // Next on intro page 2 unlocked the girl it showed, the first.
        assertEquals(listOf(GirlManager.instance.getGirls()[0].id), prefs.girlUnlocks.drop(unlocks))
    }

    @Test
    fun laterRunGoesStraightToMain() {
        PrefsHolder.getInstance().prefs.apply {
            hasSelectLang = true
            hasShowIntro = true
        }
        val runner = AppRunner()
        runner.runToMain()

        assertEquals(listOf("LoadingActivity", "ActivityMain"), runner.screens)
    }

    @Test
    fun confirmingALanguageChangesTheAppLocale() {
        val screen = Robolectric.buildActivity(ActivitySelectLanguage::class.java).setup().get()
        screen.languageItems.first { (it.rootView.tag as Locale).language == "de" }.checkBox.performClick()
        screen.binding.rightButton.performClick()

        assertEquals("de", LanguageManager.currentLocale().language)
        assertEquals("de", RuntimeEnvironment.getApplication().resources.configuration.locales[0].language)
        // MSG_LANG_CHANGE marked the open screen for recreation; the caller gets 200.
        assertTrue(screen.adShown)
        assertTrue(screen.isFinishing)
        assertEquals(200, shadowOf(screen).resultCode)
        // A screen opened now shows the app's texts in German.
        assertEquals("Sprache", GirlScreens.texts(Robolectric.buildActivity(ActivitySelectLanguage::class.java).setup().get().window.decorView)[0])
    }

    @Test
    fun theLanguagesShowForEveryBucketWithoutAThreshold() {
        ActivitySelectLanguage.randomBucket = 0
        val screen = Robolectric.buildActivity(ActivitySelectLanguage::class.java).setup().get()
        ActivitySelectLanguage.randomBucket = -1
        assertEquals(View.VISIBLE, screen.binding.card.visibility)
    }
}
