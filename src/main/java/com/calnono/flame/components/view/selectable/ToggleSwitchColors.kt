package com.calnono.flame.components.view.selectable

import androidx.compose.ui.graphics.Color
import theme.FlameTheme

/**
 * Configuration class for the colors of the [ToggleSwitch] component.
 * Pass it to the component when using it inside the Compose method for configuration.
 * @property theme The current FlameTheme
 * @property activeBgColor Background color when the switch is selected
 * @property activeSwitchBgColor Color of the switch when selected
 * @property inactiveBgColor Background color when the switch is unselected
 * @property inactiveSwitchBgColor Color of the switch when unselected
 * @property disableActiveBgColor Background color when the switch is disabled and selected
 * @property disableActiveSwitchBgColor Color of the switch when disabled and selected
 * @property disableInactiveBgColor Background color when the switch is disabled and unselected
 * @property disableInactiveSwitchBgColor Color of the switch when disabled and unselected
 */
data class ToggleSwitchColors(
    private val theme: FlameTheme,
    val activeBgColor: Color = theme.color.primary,
    val activeSwitchBgColor: Color = theme.color.secondary,
    val inactiveBgColor: Color = theme.color.surface,
    val inactiveSwitchBgColor: Color = theme.color.secondary,
    val disableActiveBgColor: Color = theme.color.disabled,
    val disableActiveSwitchBgColor: Color = theme.color.disabledSecondary,
    val disableInactiveBgColor: Color = theme.color.disabled,
    val disableInactiveSwitchBgColor: Color = theme.color.disabledSecondary
)
