/*
 * Vertical position and height of one tab row, in dp.
 */
package com.calnono.flame.components.view.v2.tab

import androidx.compose.ui.unit.Dp

public data class FlameTabPosition(
    val top: Dp,
    val height: Dp
)
