/*
 * Maps a fixed set of bundled typeface styles to Int font resource ids and exposes each as a
 * Compose FontFamily. Callers use a constant directly or resolve one from a text name with
 * findByName, then read fontFamily to style text.
 */
package com.calnono.flame.components.theme.style.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.toFontFamily
import ids.StringLoader

/**
 * resId goes to the Compose Font resource constructor, so each value must name a font resource.
 */
enum class FlameFont(val resId: Int) {

    SANTANDERHEADLINE(StringLoader.headline),
    SANTANDERHEADLINEBOLD(StringLoader.headlineBold),
    SANTANDERHEADLINEBOLDIT(StringLoader.headlineBoldIt),
    SANTANDERHEADLINEBOLDITALIC(StringLoader.headlineBoldItalic),
    SANTANDERHEADLINEIT(StringLoader.headlineIt),
    SANTANDERHEADLINEITALIC(StringLoader.headlineItalic),
    SANTANDERHEADLINELIGHT(StringLoader.headlineLight),
    SANTANDERHEADLINELIGHTIT(StringLoader.headlineLightIt),
    SANTANDERHEADLINEREGULAR(StringLoader.headlineRegular),
    SANTANDERMICROEXTIT(StringLoader.microExtIt),
    SANTANDERMICROTEXT(StringLoader.microText),
    SANTANDERMICROTEXTBD(StringLoader.microTextBd),
    SANTANDERMICROTEXTBDIT(StringLoader.microTextBdIt),
    SANTANDERMICROTEXTBOLD(StringLoader.microTextBold),
    SANTANDERMICROTEXTDMBDIT(StringLoader.microTextDmBdIt),
    SANTANDERMICROTEXTEXTRABOID(StringLoader.microTextExtraBoid),
    SANTANDERMICROTEXTLT(StringLoader.microTextLt),
    SANTANDERMICROTEXTLTIT(StringLoader.microTextLtIt),
    SANTANDERMICROTEXTSEMIBOID(StringLoader.microTextSemiBoid),
    SANTANDERMICROTEXTXBDIT(StringLoader.microTextXbdIt),
    SANTANDERTEXT(StringLoader.text),
    SANTANDERTEXTBOLD(StringLoader.textBold),
    SANTANDERTEXTBOLDITALIC(StringLoader.textBoldItalic),
    SANTANDERTEXTITALIC(StringLoader.textItalic),
    SANTANDERTEXTLIGHT(StringLoader.textLight),
    SANTANDERTEXTLIGHTITALIC(StringLoader.textLightItalic);

    /**
     * Being a getter, it builds a new Font and single-font FontFamily from resId on every read.
     */
    val fontFamily: FontFamily
        get() = Font(resId).toFontFamily()

    /**
     * findByName scans entries in declaration order and returns the first match; on a miss, error
     * throws IllegalStateException with the requested name, so callers passing names they did not
     * check must catch it.
     */
    companion object {
        // Matches the constant name case-insensitively; fails if the font is not bundled.
        fun findByName(fontName: String): FlameFont =
            FlameFont
                .entries
                .find { it.name.equals(fontName, ignoreCase = true) }
                ?: error("Add the font asset $fontName")
    }
}
