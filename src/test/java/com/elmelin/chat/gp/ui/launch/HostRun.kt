package com.elmelin.chat.gp.ui.launch

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command, `mvn -B -ntp test -Dtest=HostRun`: the manifest's HoneyChatApp
 * starts, LoadingActivity is launched as from the launcher, the main looper runs, and each screen
 * reached is printed (its class and visible texts) up to the main screen. The data server
 * stand-in runs alongside; the "user" picks French and taps through the intro.
 */
@RunWith(RobolectricTestRunner::class)
class HostRun {
    @Test
    fun start() {
        val dataServer = AppRunner.startDataServer()
        try {
            AppRunner("fr", openMain = true) { println(it) }.runToMain()
        } finally {
            dataServer.stop()
        }
    }
}
