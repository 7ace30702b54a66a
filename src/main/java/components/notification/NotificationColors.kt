/*
 * Reads the notification icon colour from a theme's decision colours.
 */
package components.notification

import theme.FlameTheme

internal object NotificationColors {
    fun getIconColor(theme: FlameTheme) = theme.decisionColors.iconColor
}
