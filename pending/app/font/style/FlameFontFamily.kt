package app.font.style

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.res.StringLoader

/**
 * The defaults build three families from StringLoader resources, and each face pairs one weight
 * with one style. No pair repeats within a family. headline lacks FontWeight.b() and micro lacks
 * FontStyle.a(), so those requests resolve to the nearest listed face.
 */
data class FlameFontFamily(
    val text: FontFamily = FontFamily(
        Font(StringLoader.textRegular, FontWeight.d(), FontStyle.b()),
        Font(StringLoader.textItalic, FontWeight.d(), FontStyle.a()),
        Font(StringLoader.textBold, FontWeight.a(), FontStyle.b()),
        Font(StringLoader.textBoldItalic, FontWeight.a(), FontStyle.a()),
        Font(StringLoader.textMedium, FontWeight.b(), FontStyle.b()),
        Font(StringLoader.textMediumItalic, FontWeight.b(), FontStyle.a()),
    ),
    val headline: FontFamily = FontFamily(
        Font(StringLoader.headlineRegular, FontWeight.d(), FontStyle.b()),
        Font(StringLoader.headlineItalic, FontWeight.d(), FontStyle.a()),
        Font(StringLoader.headlineBold, FontWeight.a(), FontStyle.b()),
        Font(StringLoader.headlineBoldItalic, FontWeight.a(), FontStyle.a()),
    ),
    val micro: FontFamily = FontFamily(
        Font(StringLoader.microRegular, FontWeight.d(), FontStyle.b()),
        Font(StringLoader.microBold, FontWeight.a(), FontStyle.b()),
    )
)
