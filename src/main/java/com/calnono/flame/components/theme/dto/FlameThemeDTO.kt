/*
 * Root theme data that builds a FlameTheme from its color, border, elevation and spacing sections.
 */
package com.calnono.flame.components.theme.dto

import androidx.annotation.Keep
import theme.FlameTheme

/**
 * These data classes describe the theme DTOs.
 */

@Keep
data class FlameThemeDTO(
    val color: ColorDTO,
    val size: SizeDTO,
    val elevation: ElevationDTO
) {

    fun toFlameTheme(): FlameTheme {
        // The color is converted once and then reused. It is both the theme's color and the input
        // that elevation needs.
        val flameColor = color.toFlameColor()
        return FlameTheme(
            flameColor,
            size.border.toFlameBorder(),
            elevation.toFlameElevation(flameColor),
            size.spacing.toFlameSpacing()
        )
    }
}
