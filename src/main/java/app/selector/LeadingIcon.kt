/*
 * Pairs a selector image with its drawn size; when no size is given, DefaultIconSize is used, a 16
 * dp square that prints as "Default".
 */
package app.selector

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.wrapper.FlameImage

data class LeadingIcon(val icon: FlameImage,val size: IconSize = IconSize.DefaultIconSize)  {
    sealed class IconSize( val width: Dp, val height: Dp) {
        companion object {
            val defaultSize: Dp = 16.dp
        }
        data object DefaultIconSize : IconSize(defaultSize, defaultSize) {
            override fun toString(): String {
                return "Default"
            }
        }
    }
}
