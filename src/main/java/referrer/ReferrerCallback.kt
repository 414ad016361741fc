package referrer

import com.elmelin.chat.gp.common.utils.Callback.TpAction

/** Receives the install-referrer result (an ApkUtils.ReferrerInfo). */
typealias ReferrerCallback = TpAction.Action<Any?>
