/*
 * Describes badge styling: a size that implementers get as 16.dp unless they override it, and a
 * background color.
 */
package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface BadgeDecoration2 {
    val size: Dp?
        get() = 16.dp

    val backgroundColor: Color?
}
