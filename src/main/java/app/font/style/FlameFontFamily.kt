package app.font.style

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import ids.StringLoader

/**
 * The defaults build three families from StringLoader resources, and each face pairs one weight
 * with one style. No pair repeats within a family. headline lacks FontWeight.Medium and micro lacks
 * FontStyle.Italic, so those requests resolve to the nearest listed face.
 */
data class FlameFontFamily(
    val text: FontFamily = FontFamily(
        Font(StringLoader.textRegular, FontWeight.Normal, FontStyle.Normal),
        Font(StringLoader.textItalic, FontWeight.Normal, FontStyle.Italic),
        Font(StringLoader.textBold, FontWeight.Bold, FontStyle.Normal),
        Font(StringLoader.textBoldItalic, FontWeight.Bold, FontStyle.Italic),
        Font(StringLoader.textMedium, FontWeight.Medium, FontStyle.Normal),
        Font(StringLoader.textMediumItalic, FontWeight.Medium, FontStyle.Italic),
    ),
    val headline: FontFamily = FontFamily(
        Font(StringLoader.headlineRegular, FontWeight.Normal, FontStyle.Normal),
        Font(StringLoader.headlineItalic, FontWeight.Normal, FontStyle.Italic),
        Font(StringLoader.headlineBold, FontWeight.Bold, FontStyle.Normal),
        Font(StringLoader.headlineBoldItalic, FontWeight.Bold, FontStyle.Italic),
    ),
    val micro: FontFamily = FontFamily(
        Font(StringLoader.microRegular, FontWeight.Normal, FontStyle.Normal),
        Font(StringLoader.microBold, FontWeight.Bold, FontStyle.Normal),
    )
) {
    /** The family of body copy (the micro text faces). */
    fun body(): FontFamily = micro

    /** The family of headings. */
    fun heading(): FontFamily = headline

    /** Light headings: the light headline face. */
    fun headingLight(): FontFamily = FontFamily(Font(StringLoader.headlineLight, FontWeight.Light, FontStyle.Normal))

    /** The family Material typography falls back to. */
    fun defaultFamily(): FontFamily = text
}
