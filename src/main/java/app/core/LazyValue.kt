package app.core

abstract class LazyValue(creator: () -> Any) {
    @Volatile var value: Any? = null

    var creator: (() -> Any)? = creator

    /**
     * The fast path reads the volatile field without locking. The creator runs at most once and is
     * then dropped. If it throws, value stays null and the next get retries.
     */
    val get: Any
        get() {
            val cached = value
            if (cached != null) {
                return cached
            }
            return synchronized(this) {
                value ?: run {
                    val created = creator!!()
                    value = created
                    creator = null
                    created
                }
            }
        }
}
