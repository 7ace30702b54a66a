package com.calnono.one.ui.compose.text.stringloader

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

/**
 * Info necessary to specify a [SpannableString] style
 * @property [style] Style type [StylePlaceholder]
 * @property [startPosition] Position of an index in a sequence of characters where this style begins
 * @property [extra] Info necessary to apply the style. I.E. exact numeric value we wish to set for a [StylePlaceholder.SIZE], or the URL to apply to a [StylePlaceholder.LINK]
 * @property [endPosition] Position of an index in a sequence of characters where this style ends
 * */
class StringStyling(
    private var style: StylePlaceholder,
    private var startPosition: Int,
    private var extra: String?,
) {

    enum class StylePlaceholder {
        BOLD,
        ITALIC,
        COLOR,
        SIZE,
        UNDERLINE,
        LINK,
        SUP,
        UNKNOWN
    }	

    /**
     * Stays -1 until setEndPosition runs; applySpan rejects that range because the end must exceed
     * a start of 0 or more.
     */
    private var endPosition: Int = -1

    /**
     * Set the end position of the character sequence in which we want to apply the style
     * */
    fun setEndPosition(endPosition: Int) {
        this.endPosition = endPosition
    }

    /**
     * Returns a [SpannableString] with the style defined in [style]
     * @param [input] Current [SpannableString] where the style will be applied
     * */
    fun apply(input: SpannableString): SpannableString {
        var spanObject: Any? = null

        when (this.style) {
            StylePlaceholder.BOLD -> spanObject = StyleSpan(Typeface.BOLD)
            StylePlaceholder.ITALIC -> spanObject = StyleSpan(Typeface.ITALIC)
            StylePlaceholder.COLOR -> {
                extra?.let {
                    try {
                        // Accepts "#RRGGBB", "#AARRGGBB" or a named color; anything else throws,
                        // and the catch leaves no span.
                        val color = Color.parseColor(it)
                        spanObject = ForegroundColorSpan(color)
                    } catch (_: Exception) {
                        // Ignore
                    }
                }
            }
            StylePlaceholder.SIZE -> {
                extra?.let {
                    try {
                        // The comma becomes a dot so decimal-comma values parse: "1,5" gives 1.5f,
                        // i.e. 150% of the surrounding text size.
                        val size = it.replace(",", ".").toFloat()
                        spanObject = RelativeSizeSpan(size)
                    } catch (_: Exception) {
                        // Ignore
                    }
                }
            }
            StylePlaceholder.UNDERLINE -> spanObject = UnderlineSpan()
            // Double quotes are removed from the extra before it is used as the URL.
            StylePlaceholder.LINK -> spanObject = URLSpan(extra?.replace("\"", ""))
            StylePlaceholder.SUP -> {
                spanObject = SuperscriptSpan()
                input.setSpan(spanObject, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Superscript text is also shrunk to 60% of the surrounding size.
                input.setSpan(RelativeSizeSpan(0.6f), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            StylePlaceholder.UNKNOWN -> {
                //No style defined. Ignore
            }
        }
        return applySpan(spanObject, input)
    }

    /**
     * Applies [spanObject] over the provided [input] string between [startPosition] and [endPosition], when that range is valid
     * @param [spanObject] Style to apply
     * @param [input] String over which the style will be applied
     * */
    private fun applySpan(spanObject: Any?, input: SpannableString): SpannableString {
        // Empty ranges (end == start), an unset end and ends past the text length are skipped
        // silently.
        if (spanObject != null && startPosition >= 0 && endPosition > startPosition && endPosition <= input.length) {
            // EXCLUSIVE_INCLUSIVE: text later inserted at the end of the range takes the style;
            // text inserted at its start does not.
            input.setSpan(spanObject, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return input
    }

}
