/*
 * Toggle switch defaults for notifications: it starts ON, and its checked and unchecked colours
 * come from the theme's toggle decision colours.
 */
package components.notification

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import theme.FlameTheme

internal object ToggleSwitchParameters {
    val defaultState = ToggleSwitchData.ON

    fun getCheckedColor(theme: FlameTheme) = theme.decisionColors.toggleOn

    fun getUncheckedColor(theme: FlameTheme) = theme.decisionColors.toggleOff
}
