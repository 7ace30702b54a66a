/*
 * Tints a FlameImage with the icon colour from the current Flame configuration.
 */
package app.common.view

import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState

fun FlameImage.applyDefaultTheme() = tint(
    FlameConfigState.config.colors.iconColor
)
