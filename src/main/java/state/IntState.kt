package state

/**
 * A mutable int, starting at the given value.
 */
class IntState(@JvmField var value: Int)
