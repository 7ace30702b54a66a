/*
 * Walks a buffer of adjacent key/value pairs and returns only the value slot of each pair.
 */
package collections.hamt

internal class ValueIterator<K : Any, V : Any> : TrieIterator<K, V, V>() {
    override operator fun next(): V {
        checkHasNext(hasNext())
        setIndex(currentIndex() + 2)

        return buffer()[currentIndex() - 2 + 1] as V
    }
}
