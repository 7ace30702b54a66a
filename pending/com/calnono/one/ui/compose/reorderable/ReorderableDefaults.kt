package com.calnono.one.ui.compose.reorderable

import P0.h_2

object ReorderableDefaults {
    /**
     * Default drag handle size, 48, shared by reorderable components.
     */
    val handleSize = h_2(48f)
}
