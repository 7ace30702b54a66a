/*
 * Holds per-card callbacks: a parameterless click, drag stop, and moving a given card up or down.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.compose

internal data class FavouriteCardActions(
    val onClick: () -> Unit,
    val onItemDragStop: (Triple<Any?, Int, Int>) -> Unit,
    val moveUp: (FavouriteCardModel) -> Unit,
    val moveDown: (FavouriteCardModel) -> Unit
)
