/*
 * Typed getters read values by key; the String and Int getters default to null, lists to empty and
 * booleans to false.
 */
package app.config

/**
 * Provides read access to stored settings.
 */
interface SettingsStore {

    @Suppress("DEFAULT_VALUE")
    fun getString(key: String, defaultValue: String? = null): String?

    @Suppress("DEFAULT_VALUE")
    fun getInt(key: String, defaultValue: Int? = null): Int?

    @Suppress("DEFAULT_VALUE")
    fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T> = emptyList()): List<T>

    @Suppress("DEFAULT_VALUE")
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
}
