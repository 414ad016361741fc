/*
 * Mode 0 reports true to the action once, setting handled first so later runs skip it; any other
 * mode calls checkReferrerSource.
 */
package app.ad.launch

import com.elmelin.chat.gp.common.utils.Callback.TpAction

class AdStepRunnable(
    val launchStep: EnvironmentCheckStep,
    val action: TpAction.Action<Boolean>?,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                if (!launchStep.handled) {
                    launchStep.handled = true
                    action?.Invoke(true)
                }
            }

            else -> launchStep.checkReferrerSource(action)
        }
    }
}
