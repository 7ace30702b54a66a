/*
 * Groups the list-level callbacks: a click taking an Int, reordering between two card models, drag
 * stop, and single-step moves.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.compose

internal data class FavoriteListActions(
    val onClick: (Int) -> Unit,
    val reorderItems: (FavouriteCardModel, FavouriteCardModel) -> Unit,
    val onItemDragStop: (Triple<Any?, Int, Int>) -> Unit,
    val moveUp: (FavouriteCardModel) -> Unit,
    val moveDown: (FavouriteCardModel) -> Unit
)
