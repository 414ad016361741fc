/*
 * Declares the two app states PAUSE and RESUME as a nested enum.
 */
package com.elmelin.chat.gp.common.msg.impl

open class MsgAppState {
    enum class State {
        PAUSE,
        RESUME,
    }
}
