/*
 * Computes extra vertical padding for laid-out text that uses line-height spans, and packs each
 * top/bottom pair into one PackedValue. getTrimPadding compares the measured glyph bounds of the
 * first and last lines with those lines' ascent and descent. getNegativePadding collects the
 * largest negative paddings declared by LineHeightSpanCompat spans. computeEmptyLineMetrics lays
 * out a single zero-width space to get metrics for an empty last line. The spans come from
 * findLineHeightSpans, and an int code picks the text direction heuristic.
 */
package app.text

import android.graphics.Paint
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import app.text.spans.LineHeightSpanCompat
import kotlin.math.abs
import kotlin.math.max

internal val defaultSpanner = LineHeightSpanner()
/**
 * Returned by the padding helpers whenever both computed values are zero.
 */
internal val zeroPadding: PackedValue = packPadding(topPadding = 0, bottomPadding = 0)

/**
 * Packs [topPadding] into the high 32 bits and [bottomPadding] into the low 32 bits
 * of a [PackedValue].
 */
internal fun packPadding(topPadding: Int, bottomPadding: Int): PackedValue {
    // The mask keeps a negative bottom from sign-extending into the top half: top 3 and bottom -2
    // pack to high bits 3 and low bits 0xFFFFFFFE, and getLowInt reads -2 back.
    return PackedValue(
        (topPadding.toLong() shl 32) or (bottomPadding.toLong() and 0xFFFFFFFFL)
    )
}

/**
 * Empty or ellipsized text gets no trim padding; otherwise the top comes from the first line's
 * bounds and the bottom from the last line's.
 */
internal fun getTrimPadding(textLayoutInfo: TextLayoutInfo): PackedValue {
    if (textLayoutInfo.isEmptyText || textLayoutInfo.isEllipsized) return zeroPadding
    val paint = textLayoutInfo.layout.paint
    val text = textLayoutInfo.layout.text

    val fm = paint.getCharSequenceBounds(
        text,
        start = textLayoutInfo.layout.getLineStart(0),
        end = textLayoutInfo.layout.getLineEnd(0),
    )

    val lineAscent = textLayoutInfo.layout.getLineAscent(0)
    // A bounds top above the line ascent becomes padding: ascent -20 with top -24 gives 4.
    // Otherwise the layout's own topPadding is used.
    val topPadding = fm.top.let {
        if (it < lineAscent) {
            lineAscent - it
        } else {
            textLayoutInfo.layout.topPadding
        }
    }

    // A single line reuses the first-line bounds instead of measuring the same range twice.
    val bottomPadding = if (textLayoutInfo.lineCount == 1) {
        fm.bottom
    } else {
        paint.getCharSequenceBounds(
            text,
            start = textLayoutInfo.layout.getLineStart(textLayoutInfo.lineCount - 1),
            end = textLayoutInfo.layout.getLineEnd(textLayoutInfo.lineCount - 1)
        ).bottom
    }.let {
        // A bottom below the descent becomes padding: descent 5 with bottom 8 gives 3. Otherwise
        // the layout's bottomPadding is used.
        val lineDescent = textLayoutInfo.layout.getLineDescent(textLayoutInfo.lineCount - 1)
        if (it > lineDescent) {
            it - lineDescent
        } else {
            textLayoutInfo.layout.bottomPadding
        }
    }

    return if (topPadding == 0 && bottomPadding == 0) {
        zeroPadding
    } else {
        packPadding(topPadding, bottomPadding)
    }
}

/**
 * Positive paddings are ignored, and top and bottom are tracked separately. Tops of -3, 2 and -5
 * give a top of 5.
 */
internal fun getNegativePadding(lineHeightSpans: Array<LineHeightSpanCompat>): PackedValue {
    var topPadding = 0
    var bottomPadding = 0
    lineHeightSpans.forEach {
        if (it.topPadding < 0) {
            topPadding = max(topPadding, abs(it.topPadding))
        }
        if (it.bottomPadding < 0) {
            bottomPadding = max(bottomPadding, abs(it.bottomPadding))
        }
    }
    return if (topPadding == 0 && bottomPadding == 0) {
        zeroPadding
    } else {
        packPadding(topPadding = topPadding, bottomPadding = bottomPadding)
    }
}

internal fun computeEmptyLineMetrics(
    info: TextLayoutInfo,
    textPaint: TextPaint,
    frameworkTextDir: TextDirectionHeuristic,
    lineHeightSpans: Array<LineHeightSpanCompat>?,
): Paint.FontMetricsInt? {
    val line = info.lineCount - 1

    // Returns null unless the last line is empty, with start equal to end, as after a trailing
    // newline.
    if (info.layout.getLineStart(line) != info.layout.getLineEnd(line)) return null

    if (lineHeightSpans.isNullOrEmpty()) return null

    // a zero-width space gives the span a character to measure the empty last line with
    val text = SpannableString("\u200b")
    val firstSpan = lineHeightSpans.first()
    val hasFirstSpan = line != 0 && firstSpan.trimLastLineBottom
    val span = firstSpan.asSpan(
        start = 0, end = text.length, firstLine = if (hasFirstSpan) false else firstSpan.trimLastLineBottom
    )

    text.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    val layout = StaticLayoutCompat.create(
        text = text,
        textPaint = textPaint,
        width = Int.MAX_VALUE,
        textStart = 0,
        textEnd = text.length,
        textDir = frameworkTextDir,
        includeAdditionalPadding = info.isEmptyText,
        useLineSpacingFromFallbacks = info.includePad,
    )
    return Paint.FontMetricsInt().also { fm ->
        fm.ascent = layout.getLineAscent(0)
        fm.descent = layout.getLineDescent(0)
        fm.top = layout.getLineTop(0)
        fm.bottom = layout.getLineBottom(0)
    }
}

/**
 * True when the layout ellipsized at least one character on that line.
 */
internal fun Layout.hasEllipsisOnLine(lineIndex: Int): Boolean {
    return getEllipsisCount(lineIndex) > 0
}

internal val TextLayoutInfo.findLineHeightSpans: Array<LineHeightSpanCompat>?
    get() {
        // Plain, unspanned text has no spans to return.
        if (text !is Spanned) return null

        // Non-empty text without a LineHeightSpanCompat returns null. Empty Spanned text still
        // reaches getSpans over its zero-length range.
        if (!(text as Spanned).hasSpan(LineHeightSpanCompat::class.java) && text.length > 0) return null

        return (text as Spanned).getSpans(0, text.length, LineHeightSpanCompat::class.java)
    }

/**
 * Codes 0 to 5 map to framework heuristics. Any other code, such as -1 or 7, falls back to
 * FIRSTSTRONG_LTR, the same as 2.
 */
internal fun getTextDirectionHeuristic(textDirectionHeuristic: Int): TextDirectionHeuristic {
    return when (textDirectionHeuristic) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}
