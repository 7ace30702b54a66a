package app.theme2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.activity.result.IdIds

/**
 * Compose picks the Font whose weight and style best match a request, so each family lists one
 * entry per combination it supports.
 */
object FontFamilies {
    val boldFontFamily = FontFamily(
        Font(IdIds.boldPrimaryFont, FontWeight.d(), FontStyle.b()),
        Font(IdIds.boldPrimaryItalicFont, FontWeight.d(), FontStyle.a()),
        Font(IdIds.boldSecondaryFont, FontWeight.a(), FontStyle.b()),
        Font(IdIds.boldSecondaryItalicFont, FontWeight.a(), FontStyle.a()),
        Font(IdIds.boldTertiaryFont, FontWeight.b(), FontStyle.b()),
        Font(IdIds.boldTertiaryItalicFont, FontWeight.b(), FontStyle.a())
    )

    /**
     * Has no FontStyle.a() entries, so requests for that style fall back to these two fonts.
     */
    val mediumFontFamily = FontFamily(
        Font(IdIds.mediumPrimaryFont, FontWeight.d(), FontStyle.b()),
        Font(IdIds.mediumSecondaryFont, FontWeight.a(), FontStyle.b())
    )

    val regularFontFamily = FontFamily(
        Font(IdIds.regularPrimaryFont, FontWeight.d(), FontStyle.b()),
        Font(IdIds.regularPrimaryItalicFont, FontWeight.d(), FontStyle.a()),
        Font(IdIds.regularSecondaryFont, FontWeight.a(), FontStyle.b()),
        Font(IdIds.regularSecondaryItalicFont, FontWeight.a(), FontStyle.a())
    )
}
