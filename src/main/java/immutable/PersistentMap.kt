/*
 * Map counterpart of PersistentList: putAll returns a new map, and builders batch mutations until
 * build is called.
 */
package immutable

interface PersistentMap<K, out V> : ImmutableMap2<K, V> {
    fun putAll(m: Map<out K, @UnsafeVariance V>): PersistentMap<K, V>
    fun builder(): PersistentMapBuilder<K, @UnsafeVariance V>

    interface PersistentMapBuilder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}
