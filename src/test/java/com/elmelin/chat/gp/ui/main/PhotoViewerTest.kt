package com.elmelin.chat.gp.ui.main

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import app.girls.GirlManager
import com.elmelin.chat.gp.ui.girl.GirlScreens
import com.elmelin.chat.gp.ui.launch.AppRunner
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.DataServer

/** The viewer shows the photo full screen; a tap beside it closes it. */
@RunWith(RobolectricTestRunner::class)
class PhotoViewerTest {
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
    fun theViewerShowsThePhotoAndATapClosesIt() {
        // The start runs first, so that GirlManager holds girls for the index 0 lookup below.
        GirlScreens.startMain()
        val url = GirlManager.instance.getGirls()[0].mainImgUrls[0]
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoShowActivity::class.java)
            .putExtra("INTENT_KEY_THUMB_IMG", url).putExtra("INTENT_KEY_ART_IMG", url)
        val viewer = Robolectric.buildActivity(PhotoShowActivity::class.java, intent).setup().get()
        // Idling the looper for a second lets the image load finish before the drawable is
        // checked.
        GirlScreens.idle(1000)
        val photo = viewer.binding.photoView
        assertNotNull(photo.drawable)
        assertFalse(viewer.isFinishing)

        // A single tap in the top corner, beside the (square) photo fitted into the tall screen.
        val time = SystemClock.uptimeMillis()
        // DOWN and UP at the same point 50 ms apart, with no second tap following, is what the
        // view reads as one tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        photo.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        GirlScreens.idle(500)
        assertTrue(viewer.isFinishing)
    }
}
