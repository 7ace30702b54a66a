package com.calnono.one.ui.compose.reorderable

/**
 * The content bounds along the scroll axis that ReorderableLayoutInfo.getContentBounds returns:
 * start and end offsets in pixels (callers destructure it as (startBound, endBound)).
 */
data class RadioButtonsLayout(val start: Float, val end: Float)
