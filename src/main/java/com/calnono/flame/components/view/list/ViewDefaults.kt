/*
 * Supplies shared fallbacks for list views: the configured theme, plus 24 dp item icon width and
 * height.
 */
package com.calnono.flame.components.view.list

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

object ViewDefaults {
    val theme: FlameTheme = FlameConfigState.config
    val defaultWidth: Dp = 24.dp
    val defaultHeight: Dp = 24.dp
}
