/*
 * Supplies a lambda that builds a new PrefsHolder on each call.
 */
package app.girls

object PrefsHolderFactory{
    val instance = {PrefsHolder()}
}
