/*
 * Implements drag and drop for Compose items through one DragAndDropState shared via
 * DragStateLocal. DragAndDropTarget makes an item both draggable and a drop target. A pointer drag
 * writes the data, start position, size and accumulated offset into the shared state, and every
 * target checks on each layout pass whether the dragged item's center lies inside its own bounds.
 * Ending a drag clears isDragging but keeps dataToDrop, so the hovered target reads the data on
 * its next composition and then resets the shared state; cancelling also clears the data. An
 * accessibility path starts a drag from accessibilityDragRequests, and other targets accept it
 * through a custom action or click, while DropTarget only receives drops.
 */
package com.calnono.one.ui.compose.layout

import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.IntSize
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import res.ResourceIds

/**
 * The default state is used only where no provider supplies one; every target that reads the same
 * state takes part in the same drag.
 */
val DragStateLocal = compositionLocalOf { DragAndDropState() }

/**
 * The content receives three values: the dropped data, which is non-null only on the composition
 * right after a drop onto this item; whether a drag currently hovers over it; and whether it is
 * the accessibility drag source.
 */
@Composable
internal fun <T> DragAndDropTarget(
    modifier: Modifier = Modifier,
    dragEnabled: Boolean = true,
    dataToDrop: T,
    draggableArea: MutableState<LayoutCoordinates?> = mutableStateOf(null),
    dropString: String = "",
    dragOrientation: DragOrientation = DragOrientation.FreeMovement,
    modifierContent: (@Composable () -> Unit)? = null,
    content: @Composable (T?, Boolean, Boolean) -> Unit
) {
    val currentState = DragStateLocal.current
    // These are read once per composition and captured by the positioning callback below, so hover
    // tests use these values.
    val dragOffset = currentState.dragOffset
    val dragPosition = currentState.dragPosition
    var isDropHovered by remember { mutableStateOf(false) }
    var currentPosition by remember { mutableStateOf(Offset.Zero) }
    var currentSize by remember { mutableStateOf(IntSize.Zero) }
    // Data that was dropped onto this target once the drag has finished
    val composableData by remember {
        derivedStateOf {
            // Hover is recomputed only during a pointer drag, so its last value survives endDrag;
            // with isDragging false and dataToDrop kept, the cast yields the dropped data. After
            // cancelDrag dataToDrop is null, so this stays null.
            if (isDropHovered && !currentState.isDragging) currentState.dataToDrop as T? else null
        }
    }
    // True while this item is the one moved through the accessibility actions
    val isAccessibilityDragSource by remember {
        derivedStateOf {
            // Items are compared with equals, so any item whose data equals the dragged data
            // counts as the source.
            currentState.isAccessibilityDragging && currentState.isDragging && dataToDrop == currentState.dataToDrop
        }
    }
    val dropTargetAccessibility = StringLoader.getString(ResourceIds.cancelDrag).text
    // This is applied only to the source item during an accessibility drag. Both its custom action
    // and its click cancel the drag, which also clears the shared data so no target receives it.
    val accessibilityDragModifier = Modifier
        .focusable()
        .clearAndSetSemantics {
            selected = true
            role = Role.Button
            customActions = listOf(
                CustomAccessibilityAction(dropTargetAccessibility) {
                    currentState.isAccessibilityDragging = false
                    cancelDrag(currentState)
                    true
                }
            )
            contentDescription = dropString
            onClick(label = dropTargetAccessibility) {
                currentState.isAccessibilityDragging = false
                cancelDrag(currentState)
                true
            }
        }

    // Collects requests for as long as this item is composed. Only the item whose data equals the
    // request starts a drag, and only when none is running. It mirrors startDrag but stores an
    // empty lambda as contentToDrop and skips the draggable-area check.
    LaunchedEffect(Unit) {
        currentState.accessibilityDragRequests.onEach { requestedData ->
            if (requestedData == dataToDrop && !currentState.isDragging) {
                currentState.isAccessibilityDragging = true
                currentState.dataToDrop = dataToDrop
                currentState.isDragging = true
                currentState.dragSize = currentSize
                currentState.dragOffset = currentPosition
                currentState.contentToDrop = {}
            }
        }.launchIn(this)
    }

    val dropLabel = StringLoader.getString(ResourceIds.dropHere).text
    Box(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                currentPosition = coordinates.positionInParent()
                currentSize = coordinates.size
                // Center of the dragged item
                val draggedCenter = dragOffset + dragPosition +
                    Offset(currentState.dragSize.width / 2f, currentState.dragSize.height / 2f)
                // Example: with dragOffset (0,100), dragPosition (0,60) and dragSize 200x50 the
                // center is (100,185). A target at (0,150) sized 200x50 is hovered, because
                // 0<100<200 and 150<185<200. Edges are exclusive, and during an accessibility drag
                // hover is set only by the drop action.
                if (!currentState.isAccessibilityDragging && currentState.isDragging) {
                    isDropHovered = draggedCenter.x > currentPosition.x &&
                        draggedCenter.x < currentPosition.x + coordinates.size.width &&
                        draggedCenter.y > currentPosition.y &&
                        draggedCenter.y < currentPosition.y + coordinates.size.height
                }
            }
            .then(
                if (currentState.isAccessibilityDragging && !isAccessibilityDragSource) {
                    // While an accessibility drag runs, every item except the source exposes a
                    // drop action. The action marks this item hovered and ends the drag, which
                    // keeps dataToDrop, so composableData turns non-null here.
                    Modifier.clearAndSetSemantics {
                        customActions = listOf(
                            CustomAccessibilityAction(dropLabel) {
                                isDropHovered = true
                                currentState.isAccessibilityDragging = false
                                endDrag(currentState)
                                true
                            }
                        )
                        contentDescription = dropString
                        onClick(label = dropLabel) {
                            isDropHovered = true
                            currentState.isAccessibilityDragging = false
                            endDrag(currentState)
                            true
                        }
                    }
                } else {
                    Modifier
                }
            )
            .pointerInput(dataToDrop) {
                // This check runs when the gesture coroutine starts, and pointerInput restarts
                // that coroutine only when dataToDrop changes.
                if (dragEnabled && !currentState.isAccessibilityDragging) {
                    detectDragGestures(
                        onDragStart = { offset ->
                            startDrag(
                                offset,
                                currentPosition,
                                currentSize,
                                dataToDrop,
                                draggableArea,
                                currentState
                            ) {
                                // The stored drag content is rendered with no dropped data, not
                                // hovered, and true in the third slot.
                                content(composableData, false, true)
                            }
                        },
                        onDragEnd = { endDrag(currentState) },
                        onDragCancel = { cancelDrag(currentState) },
                        onDrag = { change, dragAmount ->
                            val amount = when (dragOrientation) {
                                DragOrientation.Vertical -> Offset(currentState.dragPosition.x, dragAmount.y)
                                DragOrientation.Horizontal -> Offset(dragAmount.x, currentState.dragPosition.y)
                                // Free movement passes the gesture delta unchanged;
                                // applyDragChange adds the chosen amount to dragPosition.
                                DragOrientation.FreeMovement -> dragAmount
                            }
                            applyDragChange(currentState, change, amount)
                        }
                    )
                }
            }
    ) {
        if (dataToDrop == currentState.dataToDrop) {
            // While this item's data is the dragged data, an enclosing pinnable container, if
            // there is one, is asked to keep the item composed.
            LocalPinnableContainer.current?.pin()
        }
        // Hides the original slot during a pointer drag of this item. The accessibility source is
        // excluded so it stays visible with its cancel semantics, and null data never counts.
        val isBeingDragged by remember(isAccessibilityDragSource, dataToDrop) {
            derivedStateOf {
                currentState.isDragging &&
                    dataToDrop == currentState.dataToDrop &&
                    dataToDrop != null &&
                    !isAccessibilityDragSource
            }
        }
        Box(contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier
                    .alpha(if (isBeingDragged) 0f else 1f)
                    .then(if (isAccessibilityDragSource) accessibilityDragModifier else Modifier)
            ) {
                content(composableData, isDropHovered && currentState.isDragging, isAccessibilityDragSource)
            }
            if (isBeingDragged) {
                // The optional modifier content is drawn, centered, over the hidden slot.
                modifierContent?.invoke()
            }
            // Consumes the drop during composition: resetting the shared state and local hover
            // means the next pass sees no pending drop, and composableData returns to null.
            if (composableData != null) {
                currentState.dataToDrop = null
                currentState.isAccessibilityDragging = false
                currentState.isDragging = false
                isDropHovered = false
                currentState.contentToDrop = null
            }
        }
    }
}

/**
 * Marks the pointer change consumed, then adds the delta to dragPosition, which the hover tests
 * add to dragOffset.
 */
private fun applyDragChange(currentState: DragAndDropState, change: PointerInputChange, dragAmount: Offset) {
    change.consume()
    currentState.dragPosition = currentState.dragPosition + Offset(dragAmount.x, dragAmount.y)
}

/**
 * Clears the data as well as the position, so no target's drop check can produce data.
 */
private fun cancelDrag(currentState: DragAndDropState) {
    currentState.dragPosition = Offset.Zero
    currentState.dataToDrop = null
    currentState.isDragging = false
}

/**
 * Keeps dataToDrop so the hovered target can read it on its next composition.
 */
private fun endDrag(currentState: DragAndDropState) {
    currentState.dragPosition = Offset.Zero
    currentState.isDragging = false
}

private fun <T> startDrag(
    clickPositionInParent: Offset,
    currentPosition: Offset,
    currentSize: IntSize,
    dataToDrop: T,
    draggableArea: MutableState<LayoutCoordinates?>,
    currentState: DragAndDropState,
    contentProvider: @Composable () -> Unit
) {
    val area = draggableArea.value
    if (area != null) {
        // Drags may only start inside the draggable area
        val clickPosition = clickPositionInParent + currentPosition
        val startX = area.positionInParent().x
        val startY = area.positionInParent().y
        val endX = area.size.width + startX
        val endY = area.size.height + startY
        if (clickPosition.x < startX || clickPosition.x > endX || clickPosition.y < startY || clickPosition.y > endY) {
            return
        }
    }
    // These fields are what every target's hover test and drop check read.
    currentState.dataToDrop = dataToDrop
    currentState.isDragging = true
    currentState.dragSize = currentSize
    currentState.dragOffset = currentPosition
    currentState.contentToDrop = contentProvider
}

/**
 * Receives drops without being draggable. Its content gets the dropped data and whether a drag
 * hovers over it.
 */
@Composable
fun <T> DropTarget(
    modifier: Modifier = Modifier,
    dropString: String = "",
    content: @Composable (T?, Boolean) -> Unit
) {
    val dragInfo = DragStateLocal.current
    val dragOffset = dragInfo.dragOffset
    val dragPosition = dragInfo.dragPosition
    var isDropHovered by remember { mutableStateOf(false) }
    var dropStartOffset by remember { mutableStateOf(Offset.Zero) }

    // Recomputed on every composition; the value is non-null only once a drag has ended while this
    // target was hovered.
    val dataToDrop = if (isDropHovered && !dragInfo.isDragging) {
        dragInfo.dataToDrop as T?
    } else {
        null
    }
    val dropTargetAccessibility = StringLoader.getString(ResourceIds.dropHere).text

    Box(
        modifier = modifier
            .onGloballyPositioned { coords ->
                dropStartOffset = coords.positionInRoot()
                // Center of the dragged item
                val draggedCenter = dragOffset + dragPosition +
                    Offset(dragInfo.dragSize.width / 2f, dragInfo.dragSize.height / 2f)
                // Uses the same center test as DragAndDropTarget, but against this target's bounds
                // in root coordinates.
                if (!dragInfo.isAccessibilityDragging && dragInfo.isDragging) {
                    isDropHovered = draggedCenter.x > dropStartOffset.x &&
                        draggedCenter.x < dropStartOffset.x + coords.size.width &&
                        draggedCenter.y > dropStartOffset.y &&
                        draggedCenter.y < dropStartOffset.y + coords.size.height
                }
            }
            .then(
                if (dragInfo.isAccessibilityDragging) {
                    // While any accessibility drag runs, this action marks the target hovered and
                    // stops dragging without clearing dataToDrop, so the next composition passes
                    // the data to content.
                    Modifier.clearAndSetSemantics {
                        customActions = listOf(
                            CustomAccessibilityAction(dropTargetAccessibility) {
                                isDropHovered = true
                                dragInfo.isDragging = false
                                dragInfo.dragPosition = Offset.Zero
                                true
                            }
                        )
                        contentDescription = dropString
                        onClick(label = dropTargetAccessibility) {
                            isDropHovered = true
                            dragInfo.isDragging = false
                            dragInfo.dragPosition = Offset.Zero
                            true
                        }
                    }
                } else {
                    Modifier
                }
            )
    ) {
        content(dataToDrop, isDropHovered && dragInfo.isDragging)
        // Consumes the drop by clearing the shared data and the local hover; the other drag fields
        // keep their values.
        if (dataToDrop != null) {
            dragInfo.dataToDrop = null
            isDropHovered = false
        }
    }
}
