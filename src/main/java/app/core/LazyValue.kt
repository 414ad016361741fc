package app.core

open class LazyValue<out T>(creator: () -> T) {
    @Volatile private var cached: Any? = null

    private var creator: (() -> Any?)? = creator

    /**
     * The fast path reads the volatile field without locking. The creator runs at most once and is
     * then dropped. If it throws, the value stays unset and the next get retries.
     */
    @Suppress("UNCHECKED_CAST")
    fun get(): T {
        val cached = cached
        if (cached != null) {
            return cached as T
        }
        return synchronized(this) {
            (this.cached ?: run {
                val created = creator!!()
                this.cached = created
                creator = null
                created
            }) as T
        }
    }

    /** The same value under the other names callers read it by. */
    val value: T get() = get()
    val data: T get() = get()
    fun getHolder(): T = get()
}
