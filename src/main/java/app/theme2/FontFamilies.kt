/*
 * Groups font resources from IdIds into three Compose font families, each entry pairing a resource
 * with a weight and style. When text asks for a FontWeight and FontStyle, Compose picks the
 * matching entry from the chosen family. The bold family has upright and italic faces at the
 * Normal, Medium and Bold weights. oneAppTypography uses boldFontFamily as the default family, and
 * fontFamilyForResource maps a resource id back to one of these families.
 */
package app.theme2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.activity.result.IdIds

object FontFamilies {
    val boldFontFamily = FontFamily(
        Font(IdIds.boldPrimaryFont, FontWeight.Normal, FontStyle.Normal),
        Font(IdIds.boldPrimaryItalicFont, FontWeight.Normal, FontStyle.Italic),
        Font(IdIds.boldSecondaryFont, FontWeight.Medium, FontStyle.Normal),
        Font(IdIds.boldSecondaryItalicFont, FontWeight.Medium, FontStyle.Italic),
        Font(IdIds.boldTertiaryFont, FontWeight.Bold, FontStyle.Normal),
        Font(IdIds.boldTertiaryItalicFont, FontWeight.Bold, FontStyle.Italic)
    )

    /**
     * Has no FontStyle.Italic entries, so requests for that style fall back to these two fonts.
     */
    val mediumFontFamily = FontFamily(
        Font(IdIds.mediumPrimaryFont, FontWeight.Normal, FontStyle.Normal),
        Font(IdIds.mediumSecondaryFont, FontWeight.Medium, FontStyle.Normal)
    )

    /**
     * There is no Bold entry here, so a Bold request is served by the closest of the two weights
     * present.
     */
    val regularFontFamily = FontFamily(
        Font(IdIds.regularPrimaryFont, FontWeight.Normal, FontStyle.Normal),
        Font(IdIds.regularPrimaryItalicFont, FontWeight.Normal, FontStyle.Italic),
        Font(IdIds.regularSecondaryFont, FontWeight.Medium, FontStyle.Normal),
        Font(IdIds.regularSecondaryItalicFont, FontWeight.Medium, FontStyle.Italic)
    )
}
