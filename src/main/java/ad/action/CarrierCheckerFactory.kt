/*
 * Creates a new CarrierChecker each time CarrierChecker's holder invokes it.
 */
package ad.action

object CarrierCheckerFactory : () -> CarrierChecker {

    override fun invoke(): CarrierChecker {
        return CarrierChecker()
    }
}
