/*
 * Holds parameterless move and accessibility-drag callbacks for one item, plus the shared
 * drag-stop handler.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.compose

internal data class FavouriteItemControllerActions(
    val moveUp: () -> Unit,
    val startAccessibilityDrag: () -> Unit,
    val moveDown: () -> Unit,
    val onItemDragStop: (Triple<Any?, Int, Int>) -> Unit
)
