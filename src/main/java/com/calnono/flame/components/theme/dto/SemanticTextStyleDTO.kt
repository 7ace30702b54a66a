/*
 * Holds a typography table parsed by Gson, where each hyphenated JSON key maps to a FontDTO
 * holding a font name, a size and a line height, and turns it into a SemanticTextStyle.
 * toTextStyleComposable captures one color and wraps every entry in a lambda that takes a scaled
 * flag. Each lambda calls createTextStyle, which resolves the font family through
 * FlameFont.findByName and builds the font size and line height from the DTO integers. Because
 * createTextStyle is composable and reads LocalDensity, the lambdas can only run inside
 * composition, so styles are produced at use time and not when this object is built.
 */
package com.calnono.flame.components.theme.dto

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.annotations.SerializedName
import com.calnono.flame.components.theme.style.font.FlameFont
import app.ui.typography.SemanticTextStyle

/**
 * Most JSON keys are hyphenated and reach camel-case properties through SerializedName, while tag,
 * placeholder and amount carry no annotation, so their JSON keys must match the property names
 * exactly. Keep stops the shrinker from renaming or removing these properties, which Gson reads by
 * reflection. The property for "icon-label-xsmall-strong" is spelled iconLabelXsmallStrong, with a
 * lower-case s, unlike its neighbours; any rename here must also update its use in
 * toTextStyleComposable.
 */
@Keep
data class SemanticTextStyleDTO(
    @SerializedName("badge-small") val badgeSmall: FontDTO,
    @SerializedName("badge-medium") val badgeMedium: FontDTO,
    @SerializedName("body-medium-default") val bodyMediumDefault: FontDTO,
    @SerializedName("body-medium-strong") val bodyMediumStrong: FontDTO,
    @SerializedName("body-large-default") val bodyLargeDefault: FontDTO,
    @SerializedName("body-large-strong") val bodyLargeStrong: FontDTO,
    @SerializedName("body-xlarge-default") val bodyXlargeDefault: FontDTO,
    @SerializedName("body-xlarge-strong") val bodyXlargeStrong: FontDTO,
    @SerializedName("caption-default") val captionDefault: FontDTO,
    @SerializedName("caption-strong") val captionStrong: FontDTO,
    val tag: FontDTO,
    @SerializedName("label-medium") val labelMedium: FontDTO,
    @SerializedName("label-large") val labelLarge: FontDTO,
    val placeholder: FontDTO,
    @SerializedName("helper-text") val helperText: FontDTO,
    val amount: FontDTO,
    @SerializedName("button-large") val buttonLarge: FontDTO,
    @SerializedName("button-medium") val buttonMedium: FontDTO,
    @SerializedName("action-link") val actionLink: FontDTO,
    @SerializedName("action-link-small") val actionLinkSmall: FontDTO,
    @SerializedName("navbar-icon-label-default") val navbarIconLabelDefault: FontDTO,
    @SerializedName("navbar-icon-label-strong") val navbarIconLabelStrong: FontDTO,
    @SerializedName("display-small-default") val displaySmallDefault: FontDTO,
    @SerializedName("display-small-strong") val displaySmallStrong: FontDTO,
    @SerializedName("display-large-default") val displayLargeDefault: FontDTO,
    @SerializedName("display-large-strong") val displayLargeStrong: FontDTO,
    @SerializedName("headline-small") val headlineSmall: FontDTO,
    @SerializedName("headline-medium") val headlineMedium: FontDTO,
    @SerializedName("headline-large") val headlineLarge: FontDTO,
    @SerializedName("headline-xlarge") val headlineXlarge: FontDTO,
    @SerializedName("icon-label-xsmall-default") val iconLabelXSmallDefault: FontDTO,
    @SerializedName("icon-label-xsmall-strong") val iconLabelXsmallStrong: FontDTO,
    @SerializedName("icon-label-small-default") val iconLabelSmallDefault: FontDTO,
    @SerializedName("icon-label-small-strong") val iconLabelSmallStrong: FontDTO,
    @SerializedName("figure-xsmall-default") val figureXSmallDefault: FontDTO,
    @SerializedName("figure-xsmall-strong") val figureXSmallStrong: FontDTO,
    @SerializedName("figure-small-default") val figureSmallDefault: FontDTO,
    @SerializedName("figure-small-strong") val figureSmallStrong: FontDTO,
    @SerializedName("figure-medium-default") val figureMediumDefault: FontDTO,
    @SerializedName("figure-medium-strong") val figureMediumStrong: FontDTO,
    @SerializedName("figure-large-default") val figureLargeDefault: FontDTO,
    @SerializedName("figure-large-strong") val figureLargeStrong: FontDTO,
    @SerializedName("figure-xlarge-default") val figureXLargeDefault: FontDTO,
    @SerializedName("figure-xlarge-strong") val figureXLargeStrong: FontDTO,
    @SerializedName("figure-xxlarge-default") val figureXXLargeDefault: FontDTO,
    @SerializedName("figure-xxlarge-strong") val figureXXLargeStrong: FontDTO,
    @SerializedName("avatar-small") val avatarSmall: FontDTO,
    @SerializedName("avatar-medium") val avatarMedium: FontDTO,
    @SerializedName("avatar-large") val avatarLarge: FontDTO,
    @SerializedName("avatar-xlarge") val avatarXLarge: FontDTO
) {
    // When scaled, sizes are plain sp; otherwise the dp value is converted to sp with the current density.
    @Composable
    fun createTextStyle(dto: FontDTO, color: Color, scaled: Boolean) =
        TextStyle(
            fontFamily = FlameFont.findByName(dto.font).fontFamily,
            fontSize = if (scaled) dto.size.sp else with(LocalDensity.current) { dto.size.dp.toSp() },
            color = color,
            lineHeight = if (scaled) dto.lineHeight.sp else with(LocalDensity.current) { dto.lineHeight.dp.toSp() }
        )

    // No TextStyle is computed here; each entry is a lambda that calls createTextStyle again every
    // time it is invoked, so LocalDensity is read at the call site and each call picks up the
    // density then current. For example, a FontDTO with size 16 and lineHeight 24 gives 16.sp and
    // 24.sp when scaled is true. When scaled is false, on a screen with density 2.0 and fontScale
    // 1.5, dp.toSp divides the pixel value by density times fontScale: 16.dp is 32 px, and 32 /
    // (2.0 × 1.5) gives about 10.67.sp. That text therefore renders at 32 px whatever the user's
    // font scale. The same color argument goes into every style. Arguments are passed by name, so
    // their order differs from the constructor order with no effect, for example the figure
    // entries run from largest to smallest. Adding a style needs three matching edits: a property
    // above, a parameter in SemanticTextStyle and an entry here.
    fun toTextStyleComposable(color: Color) = SemanticTextStyle(
        badgeSmall = { scaled -> createTextStyle(badgeSmall, color, scaled) },
        badgeMedium = { scaled -> createTextStyle(badgeMedium, color, scaled) },
        bodyMediumDefault = { scaled -> createTextStyle(bodyMediumDefault, color, scaled) },
        bodyMediumStrong = { scaled -> createTextStyle(bodyMediumStrong, color, scaled) },
        bodyLargeDefault = { scaled -> createTextStyle(bodyLargeDefault, color, scaled) },
        bodyLargeStrong = { scaled -> createTextStyle(bodyLargeStrong, color, scaled) },
        bodyXlargeDefault = { scaled -> createTextStyle(bodyXlargeDefault, color, scaled) },
        bodyXlargeStrong = { scaled -> createTextStyle(bodyXlargeStrong, color, scaled) },
        captionDefault = { scaled -> createTextStyle(captionDefault, color, scaled) },
        captionStrong = { scaled -> createTextStyle(captionStrong, color, scaled) },
        tag = { scaled -> createTextStyle(tag, color, scaled) },
        labelMedium = { scaled -> createTextStyle(labelMedium, color, scaled) },
        labelLarge = { scaled -> createTextStyle(labelLarge, color, scaled) },
        placeholder = { scaled -> createTextStyle(placeholder, color, scaled) },
        helperText = { scaled -> createTextStyle(helperText, color, scaled) },
        amount = { scaled -> createTextStyle(amount, color, scaled) },
        buttonLarge = { scaled -> createTextStyle(buttonLarge, color, scaled) },
        buttonMedium = { scaled -> createTextStyle(buttonMedium, color, scaled) },
        actionLink = { scaled -> createTextStyle(actionLink, color, scaled) },
        actionLinkSmall = { scaled -> createTextStyle(actionLinkSmall, color, scaled) },
        navbarIconLabelDefault = { scaled -> createTextStyle(navbarIconLabelDefault, color, scaled) },
        navbarIconLabelStrong = { scaled -> createTextStyle(navbarIconLabelStrong, color, scaled) },
        iconLabelXSmallDefault = { scaled -> createTextStyle(iconLabelXSmallDefault, color, scaled) },
        iconLabelXSmallStrong = { scaled -> createTextStyle(iconLabelXsmallStrong, color, scaled) },
        iconLabelSmallDefault = { scaled -> createTextStyle(iconLabelSmallDefault, color, scaled) },
        iconLabelSmallStrong = { scaled -> createTextStyle(iconLabelSmallStrong, color, scaled) },
        displaySmallDefault = { scaled -> createTextStyle(displaySmallDefault, color, scaled) },
        displaySmallStrong = { scaled -> createTextStyle(displaySmallStrong, color, scaled) },
        displayLargeDefault = { scaled -> createTextStyle(displayLargeDefault, color, scaled) },
        displayLargeStrong = { scaled -> createTextStyle(displayLargeStrong, color, scaled) },
        headlineSmall = { scaled -> createTextStyle(headlineSmall, color, scaled) },
        headlineMedium = { scaled -> createTextStyle(headlineMedium, color, scaled) },
        headlineLarge = { scaled -> createTextStyle(headlineLarge, color, scaled) },
        headlineXlarge = { scaled -> createTextStyle(headlineXlarge, color, scaled) },
        figureXXLargeDefault = { scaled -> createTextStyle(figureXXLargeDefault, color, scaled) },
        figureXXLargeStrong = { scaled -> createTextStyle(figureXXLargeStrong, color, scaled) },
        figureXLargeDefault = { scaled -> createTextStyle(figureXLargeDefault, color, scaled) },
        figureXLargeStrong = { scaled -> createTextStyle(figureXLargeStrong, color, scaled) },
        figureLargeDefault = { scaled -> createTextStyle(figureLargeDefault, color, scaled) },
        figureLargeStrong = { scaled -> createTextStyle(figureLargeStrong, color, scaled) },
        figureMediumDefault = { scaled -> createTextStyle(figureMediumDefault, color, scaled) },
        figureMediumStrong = { scaled -> createTextStyle(figureMediumStrong, color, scaled) },
        figureSmallDefault = { scaled -> createTextStyle(figureSmallDefault, color, scaled) },
        figureSmallStrong = { scaled -> createTextStyle(figureSmallStrong, color, scaled) },
        figureXSmallDefault = { scaled -> createTextStyle(figureXSmallDefault, color, scaled) },
        figureXSmallStrong = { scaled -> createTextStyle(figureXSmallStrong, color, scaled) },
        avatarSmall = { scaled -> createTextStyle(avatarSmall, color, scaled) },
        avatarMedium = { scaled -> createTextStyle(avatarMedium, color, scaled) },
        avatarLarge = { scaled -> createTextStyle(avatarLarge, color, scaled) },
        avatarXLarge = { scaled -> createTextStyle(avatarXLarge, color, scaled) }
    )

    // Holds one style's raw values as read from JSON under the literal keys "font", "size" and
    // "lineHeight". The font string is only ever resolved through FlameFont.findByName, so it must
    // be a name that lookup knows. size and lineHeight are whole numbers with no unit of their
    // own: createTextStyle reads them as sp when scaled is true and as dp converted to sp
    // otherwise. Because they are Int, fractional sizes cannot be expressed. Keep is repeated on
    // this nested class because the annotation on the outer class does not cover it.
    @Keep
    data class FontDTO(
        val font: String,
        val size: Int,
        val lineHeight: Int
    )
}
