/*
 * Creates a new AdDisplayHelper each time the holder invokes it.
 */
package ad.control

object AdDisplayHelperFactory : () -> AdDisplayHelper {

    override fun invoke(): AdDisplayHelper {
        return AdDisplayHelper()
    }
}
