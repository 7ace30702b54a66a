/*
 * Adapts any BoundaryProvider to the platform SegmentFinder. A private subclass forwards each of
 * the four boundary queries unchanged, and the result is then passed through
 * SegmentFinders.asSegmentFinder.
 */
package text.segment

import android.text.SegmentFinder
import app.text.SegmentFinders

internal object TextSegmentFinders {
    /**
     * Convert this BoundaryProvider to a SegmentFinder.
     */
    fun BoundaryProvider.createSegmentFinder(): SegmentFinder {
        // The extension is a member of the object, so callers need the object in scope to call it.
        return SegmentFinders.asSegmentFinder(BoundarySegmentFinder(this))
    }

    private class BoundarySegmentFinder(
        private val boundaryProvider: BoundaryProvider
    ) : SegmentFinder() {
        /**
         * Results pass straight through, including -1 for no boundary, which matches
         * SegmentFinder.DONE.
         */
        override fun nextEndBoundary(offset: Int) =
            boundaryProvider.nextEndBoundary(offset)

        override fun nextStartBoundary(offset: Int) =
            boundaryProvider.nextStartBoundary(offset)

        override fun previousEndBoundary(offset: Int) =
            boundaryProvider.previousEndBoundary(offset)

        override fun previousStartBoundary(offset: Int) =
            boundaryProvider.previousStartBoundary(offset)
    }
}
