/*
 * Read-only map that hands out a mutable builder whose build() yields a PersistentMap.
 */
package immutablecollections

public interface PersistentMap<K, out V> : Map<K, V> {
    public fun builder(): Builder<K, @UnsafeVariance V>

    public interface Builder<K, V> : MutableMap<K, V> {
        public fun build(): PersistentMap<K, V>
    }

}
