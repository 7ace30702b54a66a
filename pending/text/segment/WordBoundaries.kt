package text.segment

import java.text.BreakIterator

/**
 * The next word end index.
 *
 * @param offset The offset to search from.
 * @return The index of the next word end from the given `offset`. If no boundary can be
 * found, return the given `offset` instead.
 */
internal fun WordIterator.nextWordEnd(offset: Int): Int {
    // The boundary type found after offset decides whether to look for a word end or a plain end.
    val unpatchedFollowingOffset = following(offset)
    val unpatchedNextWordEnd = if (isEndBoundary(unpatchedFollowingOffset)) {
        followingWordEnd(offset)
    } else {
        followingEnd(offset)
    }
    // Maps DONE to offset, so callers never see -1. Callers detect "no movement" by comparing the
    // result with offset.
    return if (unpatchedNextWordEnd != BreakIterator.DONE) {
        unpatchedNextWordEnd
    } else {
        offset
    }
}

/**
 * The previous word start index.
 *
 * @param offset The offset to search from.
 * @return The index of the previous word start from the given `offset`. If no boundary can be
 * found, return the given `offset` instead.
 */
internal fun WordIterator.previousWordStart(offset: Int): Int {
    // Mirror of nextWordEnd: the boundary type found before offset selects the lookup.
    val unpatchedPrecedingOffset = preceding(offset)
    val unpatchedPreviousWordStart = if (isStartBoundary(unpatchedPrecedingOffset)) {
        precedingWordStart(offset)
    } else {
        precedingStart(offset)
    }
    // DONE becomes offset, so callers never receive -1.
    return if (unpatchedPreviousWordStart != BreakIterator.DONE) {
        unpatchedPreviousWordStart
    } else {
        offset
    }
}
