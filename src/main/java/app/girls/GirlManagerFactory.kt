/*
 * Supplies a lambda that builds a new GirlManager on each call.
 */
package app.girls

object GirlManagerFactory {
    val instance = { GirlManager() }
}
