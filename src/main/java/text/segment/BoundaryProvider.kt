/*
 * Boundary lookups before and after an offset. The implementations shown return -1, which equals
 * BreakIterator.DONE, when no boundary exists.
 */
package text.segment

internal interface BoundaryProvider {
    fun nextStartBoundary(offset: Int): Int
    fun nextEndBoundary(offset: Int): Int
    fun previousStartBoundary(offset: Int): Int
    fun previousEndBoundary(offset: Int): Int
}
