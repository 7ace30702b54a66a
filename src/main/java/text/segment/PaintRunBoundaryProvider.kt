package text.segment

import android.text.TextPaint

/**
 * A [BoundaryProvider] that uses [TextPaint] as a provider for boundary information.
 */
internal class PaintRunBoundaryProvider(
    private val text: CharSequence,
    private val textPaint: TextPaint
) : AbstractBoundaryProvider() {
    /**
     * Cursor option 0 is Paint.CURSOR_AFTER and 2 is Paint.CURSOR_BEFORE. The whole text is the
     * context, laid out left to right.
     */
    override fun nextBoundary(offset: Int) =
        textPaint.getTextRunCursor(text, 0, text.length, false, offset, 0)

    override fun previousBoundary(offset: Int) =
        textPaint.getTextRunCursor(text, 0, text.length, false, offset, 2)
}
