/*
 * Supplies a lambda that builds a new PlayerDataStore on every call.
 */
package app.core

object StoreFactory {

    val instance: () -> PlayerDataStore = { PlayerDataStore() }
}
