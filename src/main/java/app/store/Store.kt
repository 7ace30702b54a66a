package app.store

/**
 * Key-value storage where the caller picks the value type at each call site.
 */
interface Store {
    fun <T> put(key: String, any: T)
    operator fun <T> get(key: String): T?

    /**
     * `store[key] = value`, the form most callers write, is [put].
     */
    operator fun <T> set(key: String, any: T) = put(key, any)
}
