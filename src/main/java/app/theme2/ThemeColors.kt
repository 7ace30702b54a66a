/*
 * Builds one Material light color set from AppColorPalette when the file loads, and oneAppColors
 * returns that same instance on every call. The brand red serves as primary, primaryVariant and
 * error, with white content on it. Text on both background and surface uses color12.
 */
package app.theme2

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val colors = lightColors(
    primary =  AppColorPalette.color01,
    primaryVariant = AppColorPalette.color01,
    secondary = AppColorPalette.color10,
    secondaryVariant = AppColorPalette.color10,
    background = AppColorPalette.color07,
    surface = AppColorPalette.color06,
    error = AppColorPalette.color01,
    onPrimary = AppColorPalette.color06,
    onSecondary = AppColorPalette.color06,
    onBackground = AppColorPalette.color12,
    onSurface = AppColorPalette.color12,
    onError = AppColorPalette.color06
)

@Composable
fun oneAppColors(): Colors {
    return colors
}
