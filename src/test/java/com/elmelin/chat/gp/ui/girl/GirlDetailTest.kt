package com.elmelin.chat.gp.ui.girl

import android.content.Intent
import app.girls.GirlManager
import com.elmelin.chat.gp.ui.launch.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import server.DataServer

/** Job 6: the detail screen shows the girl's background and full card; back shows the close ad, then returns. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSafeDevice::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class GirlDetailTest {
    private lateinit var dataServer: DataServer

    @Before
    fun start() {
        dataServer = AppRunner.startDataServer()
    }

    @After
    fun stop() = dataServer.stop()

    @Test
    fun detailShowsTheGirlAndBackCloses() {
        GirlScreens.startMain()
        val girl = GirlManager.instance.getGirls()[1]
        val intent = Intent(RuntimeEnvironment.getApplication(), GirlDetailActivity::class.java)
            .putExtra("girlId", girl.id).putExtra("source", "Big")
        val detail = Robolectric.buildActivity(GirlDetailActivity::class.java, intent).setup().get()
        GirlScreens.idle(1000)

        assertNotNull(detail.binding.imageGroup.drawable)
        val card = detail.fullCardFragment.binding
        assertEquals(girl.name, card.outlinedText.text.toString())
        assertEquals(girl.desc, card.titleText.text.toString())

        detail.onBackPressedDispatcher.onBackPressed()
        assertFalse(detail.isFinishing)
        GirlScreens.idle(2000)
        assertTrue(detail.isFinishing)
    }
}
