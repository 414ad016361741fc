/*
 * Drives the report flow from the main screen through the first chat, with a fresh data server
 * before the test and the server stopped and the process ended after it. The test opens the chat
 * list, opens the chat in row 0, then taps report. It checks the two character counters, then a
 * submit with no reason ticked, then a submit with a reason, which gives the thanks toast and the
 * confirm dialog. After Delete it expects the girl's id in the stored deletions and expects her
 * name in neither the find screen's list nor a refreshed girl list.
 */
package com.elmelin.chat.gp.ui.setting

import android.view.View
import android.widget.CompoundButton
import app.girls.GirlManager
import app.girls.PrefsHolder
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.ui.chat.ChatActivity
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.elmelin.chat.gp.ui.main.ChatListFragment
import com.elmelin.chat.gp.ui.main.FindFragment
import com.elmelin.chat.gp.ui.main.ShowAllFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.DataServer

/** Report a girl from her chat: reason, email and text with counters; submit removes her from the lists. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    /**
     * Set in start for each test and used in stop, so each test gets its own server instance.
     */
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
    fun aReportRemovesTheGirl() {
        val mainController = GirlScreens.startMain()
        val main = mainController.get()
        main.binding.leftRow.root.performClick()
        // The idle lets the work posted by the click run before the fragment manager is searched;
        // first then throws NoSuchElementException if no ChatListFragment was added.
        GirlScreens.idle(500)
        val chats = main.supportFragmentManager.fragments.first { it is ChatListFragment } as ChatListFragment
        // The !! fails the test if row 0 has no laid-out holder, for example when the list is
        // empty.
        chats.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        GirlScreens.idle(1500)
        val chat = GirlScreens.opened(ChatActivity::class.java).get()
        // Kept before reporting so the checks after deletion can use her id and name.
        val girl = chat.curGirlInfo
        chat.binding.btnReport.performClick()
        val report = GirlScreens.opened(ReportContentActivity::class.java).get()

        // Counters; the text stops at its limit.
        assertEquals("0/300", report.binding.firstLabel.text.toString())
        assertEquals("0/30", report.binding.secondLabel.text.toString())
        report.binding.firstInput.setText("me@mail.example")
        report.binding.secondInput.setText("x".repeat(40))
        assertEquals("15/300", report.binding.firstLabel.text.toString())
        // Forty characters are set, but the test expects only 30 to be held, so the counter reads
        // 30/30 rather than 40/30.
        assertEquals(30, report.binding.secondInput.text!!.length)
        assertEquals("30/30", report.binding.secondLabel.text.toString())

        // No reason ticked: a hint, nothing sent.
        report.binding.inputLayout.performClick()
        GirlScreens.idle(1500)
        assertEquals(report.getString(R.string.select_issue), SettingScreens.toast())
        // The screen staying open shows that the submit without a reason did nothing more than the
        // hint.
        assertFalse(report.isFinishing)

        // A reason: thanks, then the confirm; Delete removes her from the lists, for good.
        (report.binding.buttonRow.getChildAt(0) as CompoundButton).performClick()
        report.binding.inputLayout.performClick()
        GirlScreens.idle(1500)
        assertEquals(report.getString(R.string.report_success), SettingScreens.toast())
        val confirm = ShadowDialog.getLatestDialog()
        // The dialog title is taken as the first text found in the dialog's view tree.
        assertEquals(report.getString(R.string.delete_reported_user_dialog_title), GirlScreens.texts(confirm.window!!.decorView)[0])
        confirm.findViewById<View>(R.id.btn_yes).performClick()
        GirlScreens.idle(500)
        assertTrue(report.isFinishing)
        assertTrue(PrefsHolder.instance.get().prefs.girlDeletes.contains(girl.id))
        // Pausing and resuming the main activity runs its resume path again before the find tab is
        // read.
        mainController.pause().resume()
        main.binding.rightRow.root.performClick()
        GirlScreens.idle(500)
        val find = main.supportFragmentManager.fragments.first { it is FindFragment } as FindFragment
        val all = find.childFragmentManager.findFragmentById(R.id.pageShowAll) as ShowAllFragment
        val shown = GirlScreens.texts(all.binding.list)
        assertTrue(shown.containsAll(GirlManager.instance.getGirls().map { it.name }))
        assertFalse(shown.contains(girl.name))
        // After refreshGirls reloads the list, her id is still absent, so the removal holds beyond
        // the in-memory list.
        GirlManager.instance.refreshGirls()
        assertTrue(GirlManager.instance.getGirls().none { it.id == girl.id })
    }
}
