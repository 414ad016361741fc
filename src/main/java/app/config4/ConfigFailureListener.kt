/*
 * Handles a failed remote-config step, labelling the message as a fetch failure for kind 0 and as
 * an activate failure otherwise. The labelled text reaches callback only while
 * AdInfoFactory.reported is false, and the flag is then set, so later failures from either path
 * skip it. listener gets the raw exception message on every failure.
 */
package app.config4

import ad.action.ActionCallback
import androidx.privacysandbox.ads.adservices.java.internal.StringJoins
import androidx.transition.hct00i0000iII_2
import com.google.android.gms.tasks.OnFailureListener

/**
 * fetchAndActivate failure callbacks.
 * kind 0 = fetch failure path, any other kind = activate failure path.
 */
class ConfigFailureListener(
    private val callback: hct00i0000iII_2,
    private val listener: ActionCallback,
    private val kind: Int
) : OnFailureListener {
    override fun onFailure(e: java.lang.Exception) {
        when (kind) {
            0 -> {
                val str = StringJoins.concat("Fetch Exception: ", e.message)
                if (!AdInfoFactory.reported) {
                    callback.Invoke(str)
                    AdInfoFactory.reported = true
                }
                listener.Invoke(e.message)
            }
            else -> {
                val str = StringJoins.concat("Activate Exception: ", e.message)
                if (!AdInfoFactory.reported) {
                    callback.Invoke(str)
                    AdInfoFactory.reported = true
                }
                listener.Invoke(e.message)
            }
        }
    }
}
