/*
 * Holds the observable state of one drag-and-drop area. Each field except dataFlow is Compose
 * snapshot state, so composables that read it recompose when it changes. LongPressDraggable
 * creates it, writes bounds, and reads isDragging, content, pointerSize and both offsets to place
 * its overlay. The offset and size fields change only through their setters.
 */
package com.calnono.one.ui.compose.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.MutableSharedFlow

internal class DragAndDropState {
    var isDragging: Boolean by mutableStateOf(false)
    var isHovered: Boolean by mutableStateOf(false)
    private var dragOffsetState by mutableStateOf(Offset.Zero)
    /**
     * This value is an Offset, not a size. It is added to dragOffset on each axis when the overlay
     * position is computed.
     */
    private var dragSizeState by mutableStateOf(Offset.Zero)
    var bounds by mutableStateOf<Rect?>(null)
    private var pointerSizeState by mutableStateOf(IntSize.Zero)
    var content: (@Composable () -> Unit)? by mutableStateOf(null)
    var draggedData: Any? by mutableStateOf(null)
    /**
     * A default MutableSharedFlow has no replay or buffer. emit suspends until every current
     * collector takes the value, and with no collectors the value is dropped.
     */
    val dataFlow = MutableSharedFlow<Any>()

    val dragOffset: Offset
        get() = dragOffsetState

    fun setDragOffset(value: Offset) {
        dragOffsetState = value
    }

    val dragSize: Offset
        get() = dragSizeState

    fun setDragSize(value: Offset) {
        dragSizeState = value
    }

    val pointerSize: IntSize
        get() = pointerSizeState

    fun setPointerSize(value: IntSize) {
        pointerSizeState = value
    }
}
