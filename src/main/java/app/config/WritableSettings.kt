package app.config

/**
 * Provides write access to stored settings.
 */
interface WritableSettings {
    /**
     * Removes every stored setting.
     */
    fun clear()
    /**
     * Only strings are stored, so callers convert other types first.
     */
    fun put(key: String, value: String)
}
