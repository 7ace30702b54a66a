/*
 * Sends touches on a TextView to the ClickableSpans in its text. The touch point is mapped to a
 * character offset through the text layout, and the span at that offset receives the click.
 */
@file:JvmName("CheckBoxWithLinkKt")

package com.dorrebex.android.toolkit.view

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * superCall runs the view's own handling. It is used on cancel, for non-Spanned text, when there
 * is no layout, when no span is hit, and after a span's click on ACTION_UP.
 */
internal fun TextView.onTouchEvent(event: MotionEvent, superCall: () -> Boolean) : Boolean =
        if (event.actionMasked == MotionEvent.ACTION_CANCEL) superCall()
        else {
            text.let { text ->
                if (text !is Spanned || layout == null) superCall()
                    else getTouchedCharacterIndex(event).let { touchedCharacter ->
                        val spans = text.getSpans(touchedCharacter, touchedCharacter, ClickableSpan::class.java)
                        if (spans.isNotEmpty()) {
                            when (event.actionMasked) {
                                // Returning true on DOWN keeps the gesture on this view so that
                                // the later UP reaches the span, and the view's own handling is
                                // skipped for this event.
                                MotionEvent.ACTION_DOWN -> true
                                MotionEvent.ACTION_UP -> {
                                    // When several spans cover the offset, only the first one is
                                    // clicked.
                                    spans[0].onClick(this)
                                    superCall()
                                }
                                else -> superCall()
                            }
                        } else superCall()
                    }
            }
        }

/**
 * Returns -1 when there is no layout or when x lies outside the horizontal extent of the touched
 * line.
 */
private fun TextView.getTouchedCharacterIndex(event: MotionEvent): Int = layout?.run {
    val x = event.x
    val line = getLineForVertical(event.y.toInt())
    getLineRange(line).let { lineRange ->
        if (x in lineRange) getOffsetForHorizontal(line, x - lineRange.start)
        else -1
    }
} ?: -1

/**
 * The line bounds are shifted by compoundPaddingLeft so they are in the same view coordinates as
 * event.x.
 */
private fun TextView.getLineRange(line: Int): ClosedFloatingPointRange<Float> = compoundPaddingLeft.let { offset ->
    layout.getLineLeft(line) + offset .. layout.getLineRight(line) + offset
}
