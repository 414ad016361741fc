package event

import app.core.LazyValue
import com.elmelin.chat.gp.common.msg.MsgAction

/**
 * The app's message bus: listeners register for a message name (APP_PAUSE, APP_RESUME,
 * MSG_LANG_CHANGE, MSG_PAY_FINISH, MSG_REFRESH_CHAT_LIST, MSG_REFRESH_CHAT_CNT, MSG_SIGN,
 * MSG_INTRO_CONTINUE, MSG_ACTIVITY_SHOWED, AD_Click, or a message class's simple name) and a post
 * hands its data to each of them on the posting thread, in registration order.
 */
class EventBus {
    private val listeners = HashMap<String, MutableList<MsgAction>>()

    fun register(msgType: String, action: MsgAction) {
        synchronized(listeners) {
            listeners.getOrPut(msgType) { ArrayList() }.add(action)
        }
    }

    fun unregister(msgType: String, action: MsgAction) {
        synchronized(listeners) {
            listeners[msgType]?.remove(action)
        }
    }

    /**
     * Listeners are copied first, so one that registers or unregisters while handling the message
     * does not disturb this post.
     */
    fun post(data: Any?, msgType: String) {
        val targets = synchronized(listeners) { listeners[msgType]?.toList() } ?: return
        for (action in targets) {
            action.Invoke(data)
        }
    }

    fun subscribe(msgType: String, action: MsgAction) = register(msgType, action)
    fun addListener(msgType: String, action: MsgAction) = register(msgType, action)
    fun removeListener(msgType: String, action: MsgAction) = unregister(msgType, action)
    fun send(data: Any?, msgType: String) = post(data, msgType)
    fun sendMessage(data: Any?, msgType: String) = post(data, msgType)

    companion object {
        @JvmField
        val instance = LazyValue { EventBus() }

        @JvmField
        val holder = instance

        @JvmStatic
        fun getInstance(): EventBus = instance.get()
    }
}
