/*
 * Declares a Modifier extension for a long-press drag handle. onDragStarted receives a g_2 and
 * onDragStopped a Triple, and both default to doing nothing.
 */
package com.calnono.one.ui.compose.reorderable

import androidx.compose.foundation.interaction.MutableInteractionSource as k_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset as g_2

interface LongPressDragHandle {
    fun Modifier.longPressDraggableHandle(
        enabled: Boolean = true,
        interactionSource: k_2? = null,
        onDragStarted: (g_2) -> Unit = {},
        onDragStopped: (Triple<Any, Int, Int>) -> Unit = {}
    ): Modifier
}
