/*
 * Acts on one consumed value according to kind. Kind 0 removes the MsgAction from EventBus under
 * the type string held in target, kind 1 hands both to FragmentBase.removeMsgListener, and any
 * other kind applies a GameConfigApiKey to the RemoteGirlInfo in target. A target or value of the
 * wrong type for its kind throws ClassCastException.
 */
package app.dispatch

import app.events.EventBus
import cfg.data.GameConfigApiKeyMsg.GameConfigApiKey
import com.elmelin.chat.gp.common.msg.MsgAction
import com.elmelin.chat.gp.server.model.RemoteGirlInfo
import com.elmelin.chat.gp.ui.base.FragmentBase

class DispatchConsumer(private val target: Any, private val kind: Int) : java.util.function.Consumer<Any?> {
    override fun accept(param: Any?) {
        when (kind) {
            0 -> {
                val action = param as MsgAction?
                val type = target as String
                if (action != null) {
                    EventBus.instance.get().removeListener(type, action)
                }
            }
            1 -> {
                FragmentBase.removeMsgListener(target as String, param as MsgAction?)
            }
            else -> {
                RemoteGirlInfo.applyApiKey(target as RemoteGirlInfo, param as GameConfigApiKey?)
            }
        }
    }
}
