/*
 * In-memory key-value store, lost when the instance is dropped.
 */
package app.store

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * Store values in memory
 */
@AppScope
@ContributesBinding(AppScope::class)
class MapStore : Store {
    private val values = mutableMapOf<String, Any?>()

    override fun <T> put(key: String, any: T) {
        values[key] = any
    }

    /**
     * The cast is unchecked, so a wrong T fails later at the caller. An absent key and a stored
     * null both return null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? =
        values[key] as T?
}
