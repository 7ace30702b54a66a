/*
 * Extension helpers that wrap char sequences in spannable strings with spans, look up and swap
 * spans on Spanned text, and read spans from a TextView. Most builders funnel into withSpan(start,
 * end, span), which reuses a SpannableString or copies other text into a new one, then attaches
 * the span exclusive-exclusive. Range helpers turn Spanned's end-exclusive offsets into an
 * inclusive IntRange, so insert and replace add one back to the range end.
 */
@file:JvmName("StyledCharSequenceExtensionsKt")

package com.dorrebex.android.toolkit.text.styled

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.Px
import androidx.annotation.StyleRes

fun CharSequence.withSpan(
    span: CharacterStyle
) = withSpan(
    start = 0,
    end = length,
    span = span
)

fun CharSequence.withSpan(
    start: Int,
    end: Int,
    span: CharacterStyle
): SpannableString {
    // A SpannableString receiver is mutated and returned itself, so repeated calls pile spans onto
    // one object; any other CharSequence is copied first.
    return when (this) {
        is SpannableString -> this
        else -> SpannableString(this)
    }.apply {
        // setSpan throws IndexOutOfBoundsException when start or end falls outside the text or end
        // is before start.
        setSpan(
            span,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun CharSequence.withSpan(
    transform: (textPaint: TextPaint) -> Unit
) = withSpan(SimpleSpan(transform))

fun CharSequence.withSpan(
    start: Int,
    end: Int,
    transform: (textPaint: TextPaint) -> Unit
) = withSpan(
    start = start,
    end = end,
    span = SimpleSpan(transform)
)

/**
 * The false flag makes textSize plain pixels rather than density-independent pixels.
 */
fun CharSequence.withTextSize(
    @Px textSize: Int
) = withSpan(
    AbsoluteSizeSpan(textSize, false)
)

fun CharSequence.withTextAppearanceSpan(context: Context, @StyleRes appearance: Int) =
    withSpan(
        TextAppearanceSpan(
            context,
            appearance
        )
    )

fun CharSequence.withUnderlineSpan() = withSpan(UnderlineSpan())

/**
 * Creates [ClickableSpan] and handles only 'onClick' event.
 */
fun CharSequence.withOnClickSpan(action: (View) -> Unit) =
    withSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            action.invoke(widget)
        }
    })

fun CharSequence.toSpannableBuilder(): SpannableStringBuilder =
    (this as? SpannableStringBuilder) ?: SpannableStringBuilder(this)

fun SpannableStringBuilder.appendSpace() = apply {
    append(" ")
}

/**
 * Copies the SpannableString into a new builder before appending, so the receiver is left
 * unchanged.
 */
operator fun SpannableString.plus(
    text: CharSequence
) = SpannableStringBuilder(this) + text

/**
 * Appends in place and returns the same builder, so chained plus calls keep growing one object.
 */
operator fun SpannableStringBuilder.plus(
    text: CharSequence
) = append(text)

/**
 * Gives an inclusive range: a span set over 2 until 5 yields 2..4. getSpanStart returns -1 for a
 * span that isn't attached, which yields null.
 */
fun Spanned.getSpanRange(span: CharacterStyle): IntRange? = getSpanStart(span).let { spanStart ->
    if (spanStart > -1) spanStart..getSpanEnd(span) - 1 else null
}

inline fun <reified T : CharacterStyle> Spanned.getFirstSpan(): T? = getFirstSpan(T::class.java)

fun <T : CharacterStyle> Spanned.getFirstSpan(type: Class<T>): T? = getSpans(0, length, type).let {
    it.firstOrNull()
}

inline fun <reified T : CharacterStyle> Spanned.getLastSpan(): T? = getLastSpan(T::class.java)

fun <T : CharacterStyle> Spanned.getLastSpan(type: Class<T>): T? = getSpans(0, length, type).let {
    it.lastOrNull()
}

/**
 * Adds one back to the inclusive end so the new span covers the same characters; nothing happens
 * when spanForRange isn't attached.
 */
fun Spannable.insertSpanInRangeOf(spanToInsert: CharacterStyle, spanForRange: CharacterStyle) {
    getSpanRange(spanForRange)?.also { range ->
        setSpan(spanToInsert, range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun Spannable.insertSpanInRangeOf(spanToInsert: CharacterStyle, spanForRangeType: Class<out CharacterStyle>) {
    getFirstSpan(spanForRangeType)?.also { span ->
        insertSpanInRangeOf(spanToInsert, span)
    }
}

/**
 * The range is read before removeSpan, since getSpanStart returns -1 once the span is gone.
 */
fun Spannable.replaceSpan(spanToInsert: CharacterStyle, spanToRemove: CharacterStyle) {
    getSpanRange(spanToRemove)?.also { range ->
        removeSpan(spanToRemove)
        setSpan(spanToInsert, range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun Spannable.replaceSpan(spanToInsert: CharacterStyle, spanToRemove: Class<out CharacterStyle>) {
    getFirstSpan(spanToRemove)?.also { span ->
        replaceSpan(spanToInsert, span)
    }
}

/**
 * Null when the view's current text is not Spanned.
 */
inline fun <reified T : CharacterStyle> TextView.getFirstSpan(): T? = getSpannedText()?.getFirstSpan(T::class.java)

inline fun <reified T : CharacterStyle> TextView.getLastSpan(): T? = getSpannedText()?.getLastSpan(T::class.java)

fun TextView.getSpannedText(): Spanned? = text as? Spanned
fun TextView.getSpannableText(): Spannable? = text as? Spannable

/**
 * Creates span changing text size in the given range.
 */
fun Spannable.setTextSize(start: Int, end: Int, textSize: (TextPaint) -> Float) =
    setSpan(
        BaseTextSizeSpan(textSize),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
