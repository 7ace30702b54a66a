/*
 * Defines a read-only list whose subList is a view that reads through to the source list. Bounds
 * are checked once, when the view is created.
 */
package immutable

import collections.IndexChecks

interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> =
        ImmutableSubList(this, fromIndex, toIndex)

    private class ImmutableSubList<out E>(
        private val source: ImmutableList<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        init {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        private var subListSize: Int = toIndex - fromIndex

        override val size: Int get() = subListSize

        // Nested views are re-based onto the original source by adding this view's offset, so
        // views never chain. For example, subList(1, 3) of a view starting at 4 reads source
        // indexes 5 and 6.
        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, this.subListSize)
            return ImmutableSubList(
                source,
                fromIndex + this.fromIndex,
                toIndex + this.fromIndex
            )
        }

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index, subListSize)
            return source[index + fromIndex]
        }
    }
}
