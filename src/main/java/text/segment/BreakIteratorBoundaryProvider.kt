package text.segment

import java.text.BreakIterator

/**
 * A [BoundaryProvider] that
 * uses [BreakIterator.getCharacterInstance] as a provider for boundary information.
 * Use [PaintRunBoundaryProvider] where possible.
 */
internal class BreakIteratorBoundaryProvider(
    private val text: CharSequence
) : AbstractBoundaryProvider() {
    /**
     * The iterator keeps a String copy, so later edits to a mutable text are not seen.
     */
    private val breakIterator = BreakIterator.getCharacterInstance().also {
        it.setText(text.toString())
    }

    /**
     * BreakIterator.DONE is -1, which matches the -1 contract of AbstractBoundaryProvider.
     */
    override fun nextBoundary(offset: Int) = breakIterator.following(offset)
    override fun previousBoundary(offset: Int) = breakIterator.preceding(offset)
}
