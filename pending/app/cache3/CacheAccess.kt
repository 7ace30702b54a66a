/*
 * Thin facade over a CacheDataSource that forwards each call unchanged. Lookups by a single label
 * load every entry under the prefix and filter them in memory.
 */
package app.cache3

import java.lang.reflect.Type

class CacheAccess internal constructor(
    private val source: CacheDataSource,
) {

    fun listKeys(prefix: String): List<String> = source.listKeys(prefix)

    fun loadEntries(prefix: String, type: Type, keys: List<String>): List<KeyValueEntry> =
        source.loadEntries<Any?>(prefix, type, keys)

    /**
     * The empty key list makes the source return every entry under the prefix. The first entry
     * whose label matches is returned, or null if none does.
     */
    fun findEntry(prefix: String, label: String, type: Type): KeyValueEntry? =
        source.loadEntries<Any?>(prefix, type, emptyList()).find { it.label == label }

    fun removeEntries(prefix: String, keys: List<String>) {
        source.removeEntries(prefix, keys)
    }

    fun saveEntry(entry: KeyValueEntry) {
        source.saveEntry(entry)
    }
}
