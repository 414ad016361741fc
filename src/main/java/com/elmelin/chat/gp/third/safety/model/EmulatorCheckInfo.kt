package com.elmelin.chat.gp.third.safety.model

import androidx.annotation.Keep

@Keep
class EmulatorCheckInfo {
    var isEmulator: Boolean = false
    var reason: String? = null
}
