/*
 * Describes where an icon comes from: a local resource with an explicit size, or a URL whose size
 * defaults to the theme's icon size.
 */
package app.torladex.compose

import androidx.compose.ui.unit.Dp
import com.calnono.flame.components.theme.config.FlameConfigState

sealed class IconSource {
    data class Resource(val resourceId: Int, val size: Dp) : IconSource()

    data class Url(
        val url: String,
        val countryCode: String,
        val size: Dp = FlameConfigState.config.spacing.iconSize,
    ) : IconSource()
}
