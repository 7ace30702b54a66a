/*
 * Maps a font resource id to a font family and builds the app's Material typography. The regular
 * ids are checked first, then the medium ids. Every other id, including unknown ones, falls
 * through to the bold family. The typography overrides only body1 (16sp, normal weight, zero
 * letter spacing), and boldFontFamily becomes the family for every style that does not set its
 * own.
 */
package app.theme2

import androidx.compose.ui.unit.sp
import app.activity.result.IdIds
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

@Composable
fun fontFamilyForResource(resourceId: Int): FontFamily {
    return when (resourceId) {
        IdIds.regularVariantFont, IdIds.regularPrimaryFont, IdIds.regularPrimaryItalicFont, IdIds.regularAlternateFont, IdIds.regularSecondaryFont, IdIds.regularSecondaryItalicFont -> FontFamilies.regularFontFamily
        IdIds.mediumVariantFont, IdIds.mediumAlternateFont, IdIds.mediumPrimaryFont, IdIds.mediumSecondaryFont -> FontFamilies.mediumFontFamily
        else -> FontFamilies.boldFontFamily
    }
}

@Composable
fun oneAppTypography(): Typography {
    val defaultTextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp
    )

    return Typography(
        defaultFontFamily = FontFamilies.boldFontFamily,
        body1 = defaultTextStyle
    )
}
