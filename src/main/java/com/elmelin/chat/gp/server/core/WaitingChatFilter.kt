/*
 * Matches chats flagged isWaiting; AIServerMgr removes these from restored history.
 */
package com.elmelin.chat.gp.server.core

import com.elmelin.chat.gp.server.model.ChatInfo
import java.util.function.Predicate

class WaitingChatFilter : Predicate<ChatInfo> {
    override fun test(info: ChatInfo): Boolean {
        return info.isWaiting
    }
}
