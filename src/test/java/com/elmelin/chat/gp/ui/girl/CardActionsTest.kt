package com.elmelin.chat.gp.ui.girl

import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.ui.chat.ChatActivity
import com.elmelin.chat.gp.ui.launch.AppRunner
import com.elmelin.chat.gp.ui.main.FindFragment
import com.elmelin.chat.gp.ui.main.ShowAllFragment
import app.cyvavia.CyvaViaViewHolder
import app.girls.GirlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.DataServer

/** A girl's card opens her detail, her album and (from the detail's full card) her chat, each after its ad. */
@RunWith(RobolectricTestRunner::class)
class CardActionsTest {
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
    fun aCardOpensDetailAlbumAndChat() {
        val main = GirlScreens.startMain().get()
        val find = main.supportFragmentManager.fragments.first { it is FindFragment } as FindFragment
        val all = find.childFragmentManager.findFragmentById(R.id.pageShowAll) as ShowAllFragment
        val card = all.binding.list.findViewHolderForAdapterPosition(0) as CyvaViaViewHolder
        val girl = GirlManager.instance.getGirls()[0]
        assertEquals(girl.name, card.cyvaVia.outlinedText.text.toString())

        // The picture: "GirlDetail_Small" ad, then her detail.
        card.cyvaVia.icon.performClick()
        GirlScreens.idle(1000)
        val detail = GirlScreens.opened(GirlDetailActivity::class.java).get()
        assertEquals(girl.id, detail.intent.getIntExtra("girlId", -1))
        assertEquals("Small", detail.intent.getStringExtra("source"))

        // The album button: "GirlAlbum_Small" ad, then her album.
        card.cyvaVia.contentLayout.performClick()
        GirlScreens.idle(1000)
        assertEquals(girl.id, GirlScreens.opened(GirlAlbumActivity::class.java).get().intent.getIntExtra("girlId", -1))

        // The detail's full card: its chat button, after the "Chat_Full" ad, opens her chat.
        detail.fullCardFragment.binding.footerLayout.performClick()
        GirlScreens.idle(1000)
        assertEquals(girl.id, GirlScreens.opened(ChatActivity::class.java).get().intent.getIntExtra("girlId", -1))
    }
}
