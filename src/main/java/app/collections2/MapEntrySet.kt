/*
 * Base for map entry-set views. contains and remove are final and delegate to matchesEntry and
 * removeEntry, which subclasses must implement, so those two methods decide membership and
 * removal.
 */
package app.collections2

import kotlin.collections.AbstractMutableSet as j_2
internal abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : j_2<E>() {
    public final override operator fun contains(element: E): Boolean {
        return matchesEntry(element)
    }

    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean

    public final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }

    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean
}
