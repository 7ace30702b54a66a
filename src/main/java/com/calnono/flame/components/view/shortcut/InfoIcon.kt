/*
 * Pairs an icon with a tint colour. The default tint is read from FlameConfigState each time an
 * instance is created.
 */
package com.calnono.flame.components.view.shortcut

import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.theme.config.FlameConfigState
import app.ui.wrapper.FlameImage

data class InfoIcon(
    val icon: FlameImage,
    val iconColor: Color? = FlameConfigState.config.colors.iconColor
)
