/*
 * Defines a read-only persistent list whose default subList returns a view instead of a copy. The
 * view keeps the source and an offset and translates every index into it.
 */
package immutablecollections

public interface PersistentList<out E> : List<E>, PersistentCollection<E> {
    override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E>
    {

        return SubList(this, fromIndex, toIndex)
    }

    // Read-only view of the range [fromIndex, toIndex) of the source list.
    private class SubList<out E>(
        source: PersistentList<E>,
        fromIndex: Int,
        toIndex: Int,
    ) : AbstractList<E>(), PersistentList<E> {
        private val root: PersistentList<E> = source
        private val offset: Int = fromIndex
        private val endIndex: Int = toIndex
        private var currentSize: Int

        init {
            collections.checks.ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
            currentSize = toIndex - fromIndex
        }

        override val size: Int get() = currentSize

        /**
         * Bounds are checked against this view's size, then shifted by offset onto root. Nested
         * views therefore point at the original list, not at a chain of views. For example, a view
         * of root over [2, 7) asked for [1, 3) becomes a view of root over [3, 5).
         */
        override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
            collections.checks.ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, currentSize)
            return SubList(root, fromIndex + offset, toIndex + offset)
        }

        override fun get(index: Int): E {
            collections.checks.ListIndexChecks.checkElementIndex(index, currentSize)
            return root[offset + index]
        }
    }
}
