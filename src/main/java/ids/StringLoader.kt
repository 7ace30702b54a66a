package ids

import com.calnono.one.pl.app.R

/**
 * Font resource ids of the flame typefaces (FlameFont, FlameFontFamily). The brand fonts are not
 * shipped: every face points at the one placeholder font res/font/flame_font.ttf.
 */
object StringLoader {
    val headline: Int = R.font.flame_font
    val headlineBold: Int = R.font.flame_font
    val headlineBoldIt: Int = R.font.flame_font
    val headlineBoldItalic: Int = R.font.flame_font
    val headlineIt: Int = R.font.flame_font
    val headlineItalic: Int = R.font.flame_font
    val headlineLight: Int = R.font.flame_font
    val headlineLightIt: Int = R.font.flame_font
    val headlineRegular: Int = R.font.flame_font
    val microBold: Int = R.font.flame_font
    val microExtIt: Int = R.font.flame_font
    val microRegular: Int = R.font.flame_font
    val microText: Int = R.font.flame_font
    val microTextBd: Int = R.font.flame_font
    val microTextBdIt: Int = R.font.flame_font
    val microTextBold: Int = R.font.flame_font
    val microTextDmBdIt: Int = R.font.flame_font
    val microTextExtraBoid: Int = R.font.flame_font
    val microTextLt: Int = R.font.flame_font
    val microTextLtIt: Int = R.font.flame_font
    val microTextSemiBoid: Int = R.font.flame_font
    val microTextXbdIt: Int = R.font.flame_font
    val text: Int = R.font.flame_font
    val textBold: Int = R.font.flame_font
    val textBoldItalic: Int = R.font.flame_font
    val textItalic: Int = R.font.flame_font
    val textLight: Int = R.font.flame_font
    val textLightItalic: Int = R.font.flame_font
    val textMedium: Int = R.font.flame_font
    val textMediumItalic: Int = R.font.flame_font
    val textRegular: Int = R.font.flame_font

    /** The face text views fall back to when no font family is given (discrete text). */
    val defaultFont: Int = R.font.flame_font
}
