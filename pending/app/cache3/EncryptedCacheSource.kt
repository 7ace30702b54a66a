/*
 * Persists lists of KeyValueEntry records per prefix in a PreferenceStore, each list under a
 * hashed storage key. Saves and removals read a whole list, change it and write it back. Every
 * mutation holds one lock, so these writes do not interleave on a shared instance. Each record
 * carries its value already serialized, and loadEntries converts it into the caller's Type.
 */
package app.cache3

import java.lang.reflect.Type
import pl.tallatia.module.security.api.hash.ChecksumProvider
import pl.tallatia.module.security.api.hash.HashAlgorithm
import storage3.PreferenceStore

internal class EncryptedCacheSource(
    private val storage: PreferenceStore,
    private val serializer: Serializer,
    private val keyHasher: ChecksumProvider,
) : CacheDataSource {

    /**
     * Guards the read-modify-write cycles in saveEntry and removeEntries, and the whole of
     * loadEntries.
     */
    private val lock = Any()

    override fun listKeys(prefix: String): List<String> =
        queryEntries(prefix, emptyList()).map { it.label }

    override fun <T> loadEntries(
        prefix: String,
        type: Type,
        keys: List<String>,
    ): List<KeyValueEntry> = synchronized(lock) {
        val accumulator = mutableListOf<KeyValueEntry>()
        // Records come back with the value still as a serialized string. That string is
        // deserialized into the requested type, while key and label are copied as they are.
        queryEntries(prefix, keys).forEach { entry ->
            accumulator.add(
                KeyValueEntry(
                    key = entry.key,
                    value = serializer.deserialize(entry.value.toString(), type),
                    label = entry.label,
                )
            )
        }
        accumulator
    }

    override fun removeEntries(prefix: String, keys: List<String>) {
        synchronized(lock) {
            // The filtered list replaces the whole stored list. An empty keys list removes nothing
            // here, whereas queryEntries treats an empty list as selecting all.
            val remaining = queryEntries(prefix, emptyList())
                .filterNot { keys.contains(it.label) }
            val serialized = remaining.map { serializer.serialize(it) }
            storage.putValue(keyHasher.computeHash(prefix, HashAlgorithm.SHA256), serialized)
        }
    }

    override fun <T> saveEntry(entry: KeyValueEntry) {
        synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            val existing = storage.getObject(
                keyHasher.computeHash(entry.key, HashAlgorithm.SHA256),
                StringListTypeToken().type,
                emptyList<String>(),
            ) as List<String>

            val mutable = existing.toMutableList()
            // The value is serialized first and then the whole record, so each stored string holds
            // a nested serialized value.
            val wrapped = KeyValueEntry(entry.key, serializer.serialize(entry.value), entry.label)
            // The record is appended without checking labels, so saving the same label twice keeps
            // both records.
            mutable.add(serializer.serialize(wrapped))
            storage.putValue(keyHasher.computeHash(entry.key, HashAlgorithm.SHA256), mutable.toList())
        }
    }

    // Entries are stored as serialized strings under the SHA-256 hash of the prefix.
    private fun queryEntries(prefix: String, keys: List<String>): List<KeyValueEntry> {
        val stored = storage.getObject(
            keyHasher.computeHash(prefix, HashAlgorithm.SHA256),
            StringListTypeToken().type,
            emptyList<String>(),
        ) as List<String>

        val allEntries = stored.map {
            serializer.deserialize<KeyValueEntry>(it, SerializedEntryTypeToken().type)
        }
        // An empty keys list selects every entry. Otherwise only entries whose label is listed are
        // kept.
        return allEntries.filter { keys.isEmpty() || keys.contains(it.label) }
    }
}
