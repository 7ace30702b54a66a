/*
 * Preset track dimensions, each width twice its height, that ToggleSwitchView uses when no custom
 * size is set.
 */
package com.calnono.flame.components.view.selectable

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size options for [ToggleSwitch].
 */
public enum class ToggleSwitchSize(val height: Dp, val width: Dp) {
    MEDIUM(28.dp, 56.dp),
    SMALL(24.dp, 48.dp)
}
