package app.store

/**
 * Key-value storage where the caller picks the value type at each call site.
 */
interface Store {
    fun <T> put(key: String, any: T)
    fun <T> get(key: String): T?
}
