package app.core

/**
 * Creates a new instance of the [LanguageManager] class.
 */
class NewInstanceFactory : () -> LanguageManager {
    /**
     * Each call builds a new LanguageManager. INSTANCE shares the factory, not a manager.
     */
    override fun invoke(): LanguageManager {
        return LanguageManager()
    }

    companion object {
        val INSTANCE = NewInstanceFactory()
    }
}
