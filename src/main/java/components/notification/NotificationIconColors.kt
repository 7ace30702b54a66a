/*
 * Converts the theme's icon colour to a packed ARGB Int, widened to Long.
 */
package components.notification

import androidx.compose.ui.graphics.toArgb
import theme.FlameTheme

object NotificationIconColors {

    fun getIconTint(theme: FlameTheme): Long {
        return theme.decisionColors.iconColor.toArgb().toLong()
    }
}
