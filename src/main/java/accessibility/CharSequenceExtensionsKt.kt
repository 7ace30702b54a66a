/*
 * Converts between Android spanned text and Compose `AnnotatedString`, in both directions, and
 * adds a null-tolerant blank check and a plain-string helper. `toAnnotatedString` walks the
 * Android spans run by run and maps each known span type to a `SpanStyle` or a URL annotation.
 * `toSpannableString` works the other way: it must run in composition, because it reads the font
 * resolver to turn each Compose span style into a typeface span plus size and color spans. Only
 * the span kinds named in each `when` or list are carried over; all others are dropped.
 */
package accessibility

import androidx.compose.ui.unit.em
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import com.calnono.flame.components.utils.TypefaceSpan

/**
 * Null counts as blank.
 */
fun CharSequence?.isBlank(): Boolean {
    if (this == null) return true
    return this.toString().trim { it <= ' ' }.isEmpty()
}

/**
 * Converts [CharSequence], for example Android HTML Spanned, to [AnnotatedString].
 */
fun CharSequence.toAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // An `AnnotatedString` keeps its own styles when appended; any other sequence goes in as plain
    // text, and its spans are mapped below.
    builder.append(if (this is AnnotatedString) this else this.toString())
    if (this is Spanned) {
        var i = 0
        while (i < length) {
            // `next` is the next offset where any `CharacterStyle` span starts or ends, so the set
            // of spans covering [i, next) does not change. For example, bold over 0..5 and italic
            // over 3..8 in a length-8 text give runs [0,3), [3,5) and [5,8), each styled
            // separately.
            val next = nextSpanTransition(i, length, CharacterStyle::class.java)
            getSpans(i, next, CharacterStyle::class.java).forEach { span ->
                when (span) {
                    is StyleSpan -> when (span.style) {
                        // A `StyleSpan` whose style is not one of these four `Typeface` constants
                        // adds nothing.
                        Typeface.NORMAL ->
                            builder.addStyle(
                                style =
                                SpanStyle(
                                    fontWeight = FontWeight.Normal,
                                ),
                                start = i,
                                end = next,
                            )

                        Typeface.ITALIC ->
                            builder.addStyle(
                                style =
                                SpanStyle(
                                    fontStyle = FontStyle.Italic,
                                ),
                                start = i,
                                end = next,
                            )

                        Typeface.BOLD ->
                            builder.addStyle(
                                style =
                                SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                ),
                                start = i,
                                end = next,
                            )

                        Typeface.BOLD_ITALIC ->
                            builder.addStyle(
                                style =
                                SpanStyle(
                                    fontStyle = FontStyle.Italic,
                                    fontWeight = FontWeight.Bold,
                                ),
                                start = i,
                                end = next,
                            )
                    }

                    is RelativeSizeSpan -> builder.addStyle(
                        style = SpanStyle(fontSize = span.sizeChange.em),
                        start = i,
                        end = next,
                    )

                    is ForegroundColorSpan -> builder.addStyle(
                        style = SpanStyle(
                            color = Color(span.foregroundColor),
                        ),
                        start = i,
                        end = next,
                    )

                    is BackgroundColorSpan -> builder.addStyle(
                        style = SpanStyle(
                            background = Color(span.backgroundColor),
                        ),
                        start = i,
                        end = next,
                    )

                    is UnderlineSpan -> builder.addStyle(
                        style = SpanStyle(
                            textDecoration = TextDecoration.Underline,
                        ),
                        start = i,
                        end = next,
                    )

                    is SuperscriptSpan ->
                        builder.addStyle(
                            style =
                            SpanStyle(
                                baselineShift = BaselineShift.Superscript,
                            ),
                            start = i,
                            end = next,
                        )

                    is SubscriptSpan ->
                        builder.addStyle(
                            style =
                            SpanStyle(
                                baselineShift = BaselineShift.Subscript,
                            ),
                            start = i,
                            end = next,
                        )

                    is URLSpan ->
                        builder.addStringAnnotation(
                            tag = "URL",
                            annotation = span.url,
                            start = i,
                            end = next,
                        )
                }
            }
            // When no transition is left, `nextSpanTransition` returns the limit `length`, so the
            // loop ends; text with no spans is a single run [0, length).
            i = next
        }
    }
    return builder.toAnnotatedString()
}

/**
 * Returns empty (no tags) [AnnotatedString] from this String considered as plain text.
 */
fun String.toPlainAnnotatedString(): AnnotatedString {
    // Holds no span styles, paragraph styles or annotations.
    return AnnotatedString(this)
}

fun CharSequence?.toPlainString(): String {
    // Passes the text form to `initials`, and maps a null result to an empty string.
    return this.toString().initials().orEmpty()
}

/**
 * Converts this [CharSequence] to a [SpannableString], mapping the span styles of an [AnnotatedString]
 * to Android spans via [androidx.compose.ui.platform.LocalFontFamilyResolver]
 */
@Composable
fun CharSequence.toSpannableString(): SpannableString {
    val fontFamilyResolver = LocalFontFamilyResolver.current

    val specs = ArrayList<AnnotatedString.Range<Any>>()
    // Only the span styles of an `AnnotatedString` are mapped here; its paragraph styles and
    // string annotations are not.
    if (this is AnnotatedString) {
        this.spanStyles.forEach { range ->
            val item = range.item
            // Resolution is cached for the current resolver. An unset weight, style or synthesis
            // falls back to `Normal`, `Normal` and `All`.
            val resolved = remember(fontFamilyResolver) {
                fontFamilyResolver.resolve(
                    fontFamily = item.fontFamily,
                    fontWeight = item.fontWeight ?: FontWeight.Normal,
                    fontStyle = item.fontStyle ?: FontStyle.Normal,
                    fontSynthesis = item.fontSynthesis ?: FontSynthesis.All,
                )
            }

            // The cast requires the resolver's result to hold an Android `Typeface`.
            val typefaceSpan = TypefaceSpan(resolved.value as Typeface)
            // A color span is built only when the color is specified.
            val colorSpan = (
                item.color.takeUnless { it == Color.Unspecified }
                    ?.let { ForegroundColorSpan(it.toArgb()) }
                )
            // The raw number of the font size becomes the size ratio, so 1.5.em gives a span that
            // scales text by 1.5.
            val sizeSpan = RelativeSizeSpan(item.fontSize.value)
            val bgSpan = (
                item.background.takeUnless { it == Color.Unspecified }
                    ?.let { BackgroundColorSpan(it.toArgb()) }
                )

            // Each span style always yields a typeface span and a size span, plus color and
            // background spans when those are set; all of them share the style's start and end.
            specs.add(AnnotatedString.Range(typefaceSpan, range.start, range.end))
            colorSpan?.let {
                specs.add(AnnotatedString.Range(it, range.start, range.end))
            }
            specs.add(AnnotatedString.Range(sizeSpan, range.start, range.end))
            bgSpan?.let {
                specs.add(AnnotatedString.Range(it, range.start, range.end))
            }
        }
    }

    // `SPAN_INCLUSIVE_INCLUSIVE` makes each span grow to cover text later inserted at either of
    // its ends.
    return SpannableString(this).apply {
        specs.forEach { (span, start, end) ->
            setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}
