package app.system

/**
 * Reads Android system properties (android.os.SystemProperties, reached by reflection).
 */
object SystemProps {
    /** The property's value, "" when it is unset, null when it can't be read. */
    @JvmStatic
    fun getProp(name: String): String? {
        return try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, name) as String?
        } catch (e: Exception) {
            null
        }
    }
}
