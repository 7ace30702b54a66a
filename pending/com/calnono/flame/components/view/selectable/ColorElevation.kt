package com.calnono.flame.components.view.selectable

import theme.FlameTheme
import ui.elevation.ElevationValue

/**
 * Bundles a theme color with its matching elevation. Each subclass takes the default or the
 * alternate pair.
 */
internal sealed class ColorElevation(
    val color: Long,
    val elevation: ElevationValue
) {
    class DefaultStyle(theme: FlameTheme) : ColorElevation(
        theme.color.defaultColor,
        theme.elevation.defaultElevation
    )

    class AlternateStyle(theme: FlameTheme) : ColorElevation(
        theme.color.alternateColor,
        theme.elevation.alternateElevation
    )
}
