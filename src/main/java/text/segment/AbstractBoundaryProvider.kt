package text.segment

/**
 * Builds all four queries from two primitives that return -1 when no boundary exists.
 */
internal abstract class AbstractBoundaryProvider : BoundaryProvider {
    /**
     * Get the next boundary after offset, or -1 if there is none.
     * This function is used by the default implementations of
     * [BoundaryProvider.nextStartBoundary] and [BoundaryProvider.nextEndBoundary].
     */
    abstract fun nextBoundary(offset: Int): Int

    /**
     * Get the previous boundary before offset, or -1 if there is none.
     * This function is used by the default implementations of
     * [BoundaryProvider.previousStartBoundary] and [BoundaryProvider.previousEndBoundary].
     */
    abstract fun previousBoundary(offset: Int): Int

    /**
     * A boundary counts as a start only if a further boundary follows it. With boundaries 0, 1, 2
     * and offset 1, nextBoundary gives 2, nothing follows 2, so the result is -1.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val nextEndBoundary = nextBoundary(offset)
        if (nextEndBoundary == -1) {
            return -1
        }

        // Check that the next start boundary is really a beginning.
        val nextBoundary = nextBoundary(nextEndBoundary)
        if (nextBoundary == -1) {
            return -1
        }

        return nextEndBoundary
    }

    /**
     * Mirror of nextStartBoundary: with boundaries 0, 1, 2 and offset 1, previousBoundary gives 0,
     * nothing precedes it, so -1.
     */
    override fun previousEndBoundary(offset: Int): Int {
        val previousStartBoundary = previousBoundary(offset)
        if (previousStartBoundary == -1) {
            return -1
        }

        // Check that there was really EndBoundary before this StartBoundary.
        val previousBoundary = previousBoundary(previousStartBoundary)
        if (previousBoundary == -1) {
            return -1
        }

        return previousStartBoundary
    }

    override fun previousStartBoundary(offset: Int) = previousBoundary(offset)
    override fun nextEndBoundary(offset: Int) = nextBoundary(offset)
}
