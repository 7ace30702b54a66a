/*
 * Shared defaults; handleSize is h_2(48f).
 */
package com.calnono.one.ui.compose.reorderable

import androidx.compose.ui.unit.Dp as h_2

object ReorderableDefaults {
    val handleSize = h_2(48f)
}
