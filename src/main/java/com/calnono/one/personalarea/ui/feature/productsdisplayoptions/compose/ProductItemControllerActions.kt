/*
 * Holds the callbacks that ProductItemController attaches to its move-up, move-down,
 * accessibility-drag and drag-stop events.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose

data class ProductItemControllerActions(
    val moveUp: () -> Unit,
    val startAccessibilityDrag: () -> Unit,
    val moveDown: () -> Unit,
    val onItemDragStop: (item: Triple<Any, Int, Int>) -> Unit
)
