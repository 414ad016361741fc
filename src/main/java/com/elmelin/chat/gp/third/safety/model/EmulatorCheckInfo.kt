/*
 * Result of an emulator check: a flag plus an optional reason.
 */
package com.elmelin.chat.gp.third.safety.model

import androidx.annotation.Keep

@Keep
class EmulatorCheckInfo {
    @JvmField var isEmulator: Boolean = false
    @JvmField var reason: String? = null
}
