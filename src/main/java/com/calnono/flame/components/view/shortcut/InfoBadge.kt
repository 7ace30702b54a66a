/*
 * Holds a badge's settings: an optional icon and background colour, a size that defaults to 16 dp,
 * and accessibility options.
 */
package com.calnono.flame.components.view.shortcut

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage

data class InfoBadge(
    val icon: FlameImage? = null,
    val backgroundColor: Color? = null,
    val size: Dp? = Dp(16f),
    val importantForAccessibility: Boolean = false,
    val contentDesc: String = "",
    val tag: String? = null,
)
