package com.calnono.flame.components.view.selectable

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import theme.FlameTheme
import ui.elevation.ElevationValue

/**
 * Bundles a theme color with its matching elevation and border. Each subclass takes the default
 * or the selected set.
 */
internal sealed class ColorElevation(
    val color: Color,
    val elevation: ElevationValue,
    val border: BorderStroke
) {
    class DefaultStyle(theme: FlameTheme) : ColorElevation(
        theme.color.defaultCardBackground(),
        theme.elevation.small,
        BorderStroke(theme.borderRadius.sizeBorderWidth01, theme.decision.colors.borderColorDefault)
    )

    class Selected(theme: FlameTheme) : ColorElevation(
        theme.color.selectedBackgroundColor,
        theme.elevation.elevation00,
        BorderStroke(theme.borderRadius.sizeBorderWidth02, theme.decision.colors.borderColorSelected)
    )
}
