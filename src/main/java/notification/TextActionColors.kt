package notification

import androidx.compose.ui.graphics.Color
import theme.FlameTheme

/**
 * Colours of a notification that carries a text action: its icon takes the theme's icon colour,
 * as a notification without an action does.
 */
object TextActionColors {
    fun getBackgroundColor(theme: FlameTheme): Color = theme.decisionColors.iconColor
}
