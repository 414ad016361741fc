package com.elmelin.chat.gp.ui.chat

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.girl.ShadowSafeDevice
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
import server.AiChatServer
import server.DataServer

/** After a chat the rate dialog, once a process and twice a day: five stars lead to the store, fewer ask for feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class RateDialogTest {
    private lateinit var dataServer: DataServer
    private lateinit var aiServer: AiChatServer

    @Before
    fun start() {
        dataServer = ChatScreens.startDataServer(5)
        aiServer = ChatScreens.startAiServer()
    }

    @After
    fun stop() {
        dataServer.stop()
        aiServer.stop()
        GirlScreens.endProcess()
        ChatScreens.restart()
    }

    /** Sends a message; the dialog shown since, or null. */
    private fun chatAndRate(chat: ChatActivity): Dialog? {
        val before = ShadowDialog.getLatestDialog()
        ChatScreens.send(chat, "Hi")
        // Compared by identity with the dialog from before the send, so an old or dismissed one
        // counts as none.
        return ShadowDialog.getLatestDialog().takeIf { it !== before && it.isShowing }
    }

    private fun rate(dialog: Dialog, stars: Float): List<String> {
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = stars
        // The rating changes the title and the yes button text, returned in that order for one
        // assertion.
        return listOf(R.id.txtTitle, R.id.txtBtnYes).map { dialog.findViewById<TextView>(it).text.toString() }
    }

    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun fiveStarsLeadToTheStoreAndItAsksNoMore() {
        val chat = ChatScreens.openChat(GirlScreens.startMain().get())
        val dialog = chatAndRate(chat)!!
        assertEquals(listOf("Thank you!", "Rate on Google Play"), rate(dialog, 5f))
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.txtHintFiveStar).visibility)
        // At five stars the dialog cannot be cancelled.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        assertEquals("market://details?id=" + chat.packageName, started().dataString)
        assertFalse(dialog.isShowing)

        // Rated: a new process asks no more.
        ChatScreens.restart()
        // restart cleared the process flag, so no dialog here comes from the saved rated state.
        assertEquals(null, chatAndRate(chat))
    }

    @Test
    fun fewerStarsAskForFeedbackOnceAProcessTwiceADay() {
        val chat = ChatScreens.openChat(GirlScreens.startMain().get())
        var dialog = chatAndRate(chat)!!
        assertEquals(listOf("We are sorry", "Send feedback"), rate(dialog, 3f))
        assertTrue(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(started().dataString!!.startsWith("mailto:contact@mail.example?subject="))
        // Once a process.
        assertEquals(null, chatAndRate(chat))

        // A new process: the flag is clear and this is the second showing today, so it appears.
        ChatScreens.restart()
        dialog = chatAndRate(chat)!!
        dialog.cancel()
        // Shown twice today: no more.
        ChatScreens.restart()
        // The flag is clear again, yet two showings today already keep it away.
        assertEquals(null, chatAndRate(chat))
    }
}
