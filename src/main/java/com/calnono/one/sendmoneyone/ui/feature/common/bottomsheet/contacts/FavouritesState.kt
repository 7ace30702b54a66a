/*
 * Holds the favourites section as either Loading or Data. hasItems reads only allFavourites, so a
 * search that filters everything out still reports items.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import app.summary.model.SendMoneyContactListFavouriteItem

sealed interface FavouritesState {
    val hasItems: Boolean
        get() = this is Data && allFavourites.isNotEmpty()

    data object Loading : FavouritesState

    data class Data(
        val allFavourites: List<SendMoneyContactListFavouriteItem> = emptyList(),
        val filteredFavourites: List<SendMoneyContactListFavouriteItem> = emptyList()
    ) : FavouritesState
}
