package com.elmelin.chat.gp.server.core

class DataServerMgr {
    /**
     * Constant names are kept exactly as written, in lowercase.
     */
    enum class Type {
        start,
        ad,
        de
    }
}
