package app.core

/** The player data store under the name these callers use. */
typealias KvStore = PlayerDataStore
