/*
 * Checks that EventBus delivers a post only to listeners registered under the same key and stops
 * after unregister: of three posts, only the first reaches received.
 */
package event

import android.app.Application
import com.elmelin.chat.gp.common.msg.MsgAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBusTest {
    @Test
    fun postedMessageReachesItsListenersUntilUnregistered() {
        val bus = EventBus.instance.get()
        val received = ArrayList<Any?>()
        val listener = MsgAction { received.add(it) }
        bus.register("MSG_REFRESH_CHAT_LIST", listener)

        bus.post(true, "MSG_REFRESH_CHAT_LIST")
        bus.post(false, "MSG_SIGN")
        // No listener is registered for "MSG_SIGN", so received holds only true.
        assertEquals(listOf<Any?>(true), received)

        bus.unregister("MSG_REFRESH_CHAT_LIST", listener)
        bus.post(false, "MSG_REFRESH_CHAT_LIST")
        assertEquals(listOf<Any?>(true), received)
    }
}
