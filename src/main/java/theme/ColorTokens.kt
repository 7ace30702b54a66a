package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.theme2.AppColorPalette

/**
 * Colour tokens that models take as default values outside composition.
 */
object ColorTokens {

    /**
     * The default colour of a card's action button (its label and icon): the theme's secondary
     * colour, as in ThemeColors.
     */
    fun defaultColor(): Color = AppColorPalette.color10

    /**
     * The colour of links in running text, as an ARGB int: the palette's primary, the colour the
     * theme gives enabled action links.
     */
    val linkColor: Int
        get() = AppColorPalette.primary.toArgb()
}
