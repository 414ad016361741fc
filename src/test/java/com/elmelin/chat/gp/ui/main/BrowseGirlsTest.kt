package com.elmelin.chat.gp.ui.main

import android.view.View
import app.chat.ads.ChatAdUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.launch.AppRunner
import config.AdInfoMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.DataServer

/** The main screen's Find tab (all grid, hot list) and Chat tab list the girls of the GameConfig asset. */
@RunWith(RobolectricTestRunner::class)
class BrowseGirlsTest {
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
    fun bothTabsListTheAssetsGirls() {
        val main = GirlScreens.startMain().get()
        // The asset's girls this device may see (the "normal" ones only on a safe device).
        val girls = AdInfoMapper.ConfigAll.girlInfosList.filter { ChatAdUtils.isDeviceSafe() || !it.isNormal }
        val names = girls.map { it.name }
        assertTrue(names.isNotEmpty())

        // Find tab, all grid: small cards with the girls' names.
        val find = main.supportFragmentManager.fragments.first { it is FindFragment } as FindFragment
        val all = find.childFragmentManager.findFragmentById(R.id.pageShowAll) as ShowAllFragment
        assertTrue(GirlScreens.texts(all.binding.list).containsAll(names))

        // The switch flips to the hot list: big cards, the all grid turned away.
        find.binding.content.performClick()
        GirlScreens.idle(600)
        val hot = find.childFragmentManager.findFragmentById(R.id.pageShowHot) as ShowHotFragment
        assertEquals(View.GONE, find.binding.primaryFragment.visibility)
        assertTrue(GirlScreens.texts(hot.binding.recyclerView).containsAll(names))

        // Chat tab: each girl with her hello, as nobody has chatted yet.
        main.binding.leftRow.root.performClick()
        GirlScreens.idle(500)
        val chats = main.supportFragmentManager.fragments.first { it is ChatListFragment } as ChatListFragment
        val rows = GirlScreens.texts(chats.binding.recyclerView)
        for (girl in girls) {
            assertTrue(rows.contains(girl.name))
            assertTrue(rows.contains(if (ChatAdUtils.isDeviceSafe()) girl.hello else girl.helloN))
        }
    }
}
