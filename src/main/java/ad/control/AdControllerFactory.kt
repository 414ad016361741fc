/*
 * Gives each new AdController an empty states map before it is first used.
 */
package ad.control

import java.util.HashMap

object AdControllerFactory : () -> AdController {

    override fun invoke(): AdController {
        return AdController().also {
            it.states = HashMap()
        }
    }
}
