package text.segment

import java.text.BreakIterator

/**
 * Wraps WordIterator boundaries, stepping past those that touch whitespace on the relevant side.
 */
internal class WhitespaceSkippingBoundaryProvider(
    private val text: CharSequence,
    private val wordIterator: WordIterator
) : BoundaryProvider {
    /**
     * Get the previous boundary before this offset that directly follows a
     * non-whitespace character, or [BreakIterator.DONE] if there is none.
     */
    override fun previousEndBoundary(offset: Int): Int {
        // If the iterator reports 0, 2, 4, 6 in "ab  cd", offset 6 steps to 4 (text[3] is a
        // space), then to 2 (text[1] is 'b'), and returns 2.
        var current = offset
        do {
            current = wordIterator.preceding(current)

            if (current == BreakIterator.DONE) {
                return BreakIterator.DONE
            }

            // A boundary at the start of text cannot be an end boundary.
            if (current == 0) {
                return BreakIterator.DONE
            }
        } while (Character.isWhitespace(text[current - 1]))

        return current
    }

    /**
     * Get the next boundary after this offset that is directly followed by a
     * non-whitespace character, or [BreakIterator.DONE] if there is none.
     */
    override fun nextStartBoundary(offset: Int): Int {
        var current = offset
        do {
            current = wordIterator.following(current)

            if (current == BreakIterator.DONE) {
                return BreakIterator.DONE
            }

            // A boundary at the end of text cannot be a start boundary.
            if (current == text.length) {
                return BreakIterator.DONE
            }
        } while (Character.isWhitespace(text[current]))

        return current
    }

    /**
     * Keeps stepping forward until the character before the boundary is not whitespace.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var current = offset
        do {
            current = wordIterator.following(current)
            if (current == BreakIterator.DONE) {
                return BreakIterator.DONE
            }
        } while (Character.isWhitespace(text[current - 1]))

        return current
    }

    /**
     * Keeps stepping back until the character at the boundary is not whitespace.
     */
    override fun previousStartBoundary(offset: Int): Int {
        var current = offset
        do {
            current = wordIterator.preceding(current)
            if (current == BreakIterator.DONE) {
                return BreakIterator.DONE
            }
        } while (Character.isWhitespace(text[current]))

        return current
    }
}
