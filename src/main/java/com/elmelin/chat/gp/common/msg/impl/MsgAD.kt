/*
 * Declares the three ad actions Show, Load and Close as a nested enum.
 */
package com.elmelin.chat.gp.common.msg.impl

open class MsgAD {

    enum class Action {
        Show,
        Load,
        Close,
    }
}
