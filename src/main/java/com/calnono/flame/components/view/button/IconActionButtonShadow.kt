package com.calnono.flame.components.view.button

import accessibility.shadow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ui.elevation.Elevation
import ui.elevation.ElevationValue

/**
 * Elevation of a raised (primary) icon action button.
 */
internal val Elevation.buttonElevation: ElevationValue
    get() = elevation01

/**
 * Shadow of a round button [size] wide, raised by [dp]; nothing is drawn unless [hasShadow].
 */
internal fun Modifier.shadow(
    dp: ElevationValue,
    size: Dp,
    hasShadow: Boolean,
): Modifier = shadow(elevation = dp, borderRadius = size / 2, isElevationEnabled = hasShadow)
