/*
 * Walks a node buffer that stores key/value pairs in adjacent slots, returning each pair as a
 * MapEntry linked to the parent iterator.
 */
package collections.hamt

internal class EntryIterator<K : Any, V : Any>(private val parent: TrieNodeIterator<K, V>) :
    TrieIterator<K, V, Map.Entry<K, V>>() {
    override operator fun next(): Map.Entry<K, V> {
        checkHasNext(hasNext())
        setIndex(currentIndex() + 2)

        val key = buffer()[currentIndex() - 2] as K
        val value = buffer()[currentIndex() - 2 + 1] as V

        return MapEntry(parent, key, value)
    }
}
