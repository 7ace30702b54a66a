/*
 * Shows the loaded offers as a lazy vertical list, each drawn with BelowProductOptionsViewSkin and
 * paired with a location from the fragment. A null offer list composes nothing, and an empty list
 * gives an empty column.
 */
package com.calnono.one.accounts.ui.feature.home

import accountheader.BelowProductOptionsViewSkin
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.common.gartaza.Offer

class OfferListContent(private val offers: List<Offer>?, private val fragment: AccountsHomeFragment) {
    @Composable
    fun renderOfferList() {
        offers?.let { loadedOffers ->
            LazyColumn(
                verticalArrangement = Arrangement.b(),
                content = {
                    addOfferItems(loadedOffers, fragment, this)
                }
            )
        }
    }

    private fun addOfferItems(loadedOffers: List<Offer?>, fragment: AccountsHomeFragment, scope: LazyListScope) {
        // Locations are looked up by the offer's position in excludedLocations, so that list needs
        // at least as many entries as there are offers. A click on an offer without an id does
        // nothing.
        scope.itemsIndexed(loadedOffers) { index, offer ->
            BelowProductOptionsViewSkin(
                configuration = FlameConfigState.getConfig(),
                offer = offer,
                location = fragment.excludedLocations[index].value,
                onClick = {
                    offer?.id?.let { fragment.showOfferDetail(it, fragment.excludedLocations[index]) }
                }
            )
        }
    }
}
