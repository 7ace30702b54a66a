package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Color palette for the 0ne app.
 */
internal object AppColorPalette {
    /**
     * Values are ARGB with alpha in the top byte. Equal values, such as color03 and color08 or
     * color26 and color44, are separate entries, so changing one leaves the other unchanged.
     */
    val color01 = Color(0xFFEC0000)

    val color02 = Color(0xFF222222)

    val color03 = Color(0xFF727272)

    private val color04 = Color(0x8F8F8F8F)

    val color05 = Color(0xFFF5F9FB)

    val color06 = Color.White

    val color07 = Color(0xFFF5F7FA)

    val color08 = Color(0xFF727272)

    val color09 = Color(0xFF25303B)

    val color10 = Color(0xFF137E84)

    /**
     * Alpha 0x11 is 17/255, about 7% opacity.
     */
    val color11 = Color(0x111BB3BC)

    val color12 = Color(0xFF444444)

    private val color13 = Color(0xFFEBF2F5)

    val color14 = Color(0xFFCCCCCC)

    val color15 = Color(0xFFF0F0F0)

    val color16 = Color(0xFFEDEDED)

    val color17 = Color(0xFFF6F8F9)

    val color18 = Color(0xFFEAEAEA)

    val color19 = Color(0xFF40000000)

    val color20 = Color(0xFF949494)

    val color21 = Color(0xFFDBE0E3)

    val color22 = Color(0xFF767676)

    private val color23 = Color(0xFF4D4D4D)

    val color24 = Color(0xFFDEEDF2)

    val color25 = Color(0xFFF4F6F7)

    val color26 = Color(0xFFCEDEE7)

    val color27 = Color(0xFF0C8791)

    val color28 = Color(0xFFF3FCFC)

    val color29 = Color(0xFFCC0000)

    private val color30 = Color(0xFFDD5858)

    val color31 = Color(0xFFFEE5E5)

    val color32 = Color(0xFF990000)

    val color33 = Color(0xFF414141)

    val color34 = Color(0xF4F6F7)

    private val color35 = Color(0xFF575757)

    private val color36 = Color(0xFFD7D9DB)

    val color37 = Color(0xFF3A8340)

    private val color38 = Color(0xFFB5DFB8)

    val color39 = Color(0xFFE7F4E8)

    val color40 = Color(0xFF946F00)

    private val color41 = Color(0xFFD9B97F)

    private val color42 = Color(0xFF9E3667)

    private val color43 = Color(0xFFE2C3D2)

    val color44 = Color(0xFFCEDEE7)

    val color45 = Color(0xFF6F7779)

    val color46 = Color(0xFFFFF9E9)

    val color47 = Color(0xFFDEE3E6)

    val color48 = Color(0xFFEEF0F2)

    val color49 = Color(0xFFF5F9FB)

    private val color50 = Color(0xFFF4F4F4)

    val color51 = Color(0xFF8F8F8F)

    /**
     * Same RGB as color12 at alpha 0x99, which is 153/255 or 60% opacity.
     */
    val color52 = Color(0x99444444)

    private val color53 = Color(0xFFE4F4E5)

    /**
     * The text colour of the app's own styles (OneTextStyle): the palette's onBackground/onSurface
     * colour in ThemeColors.
     */
    val textColor = color12

    /**
     * Border of unselected controls (the carousel's page dots): the palette's light grey.
     */
    val borderColor = color14

    /**
     * The floating buttons' colours: the brand red, white content on it, and the grey of a
     * disabled label.
     */
    val primary = color01

    val onPrimary = color06

    val disabled = color14

    /** Thin separator lines: the light grey of the theme's divider (#CCCCCC), under both names the screens read. */
    val divider = color14

    val dividerColor = color14
}
