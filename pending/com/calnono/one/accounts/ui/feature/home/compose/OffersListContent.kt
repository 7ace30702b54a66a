/*
 * Shows the shortcut offers from the home state as a column of BelowProductOptions rows. It splits
 * each shortcut entry into an offer and its location, and pairs them again by index. A tap hands
 * the offer id and location to the fragment's homeRouter.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import accountheader.BelowProductOptions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.one.accounts.ui.feature.home.AccountsHomeComposeViewModel
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import theme.FlameTheme

class OffersListContent(
    private val state: AccountsHomeComposeViewModel.AccountsHomeState,
    private val theme: FlameTheme,
    private val fragment:AccountsHomeComposeFragment
) {

    @Composable
    fun renderItems(scope: LazyItemScope){
        // Both lists are mapped from the same shortcutsOffer list, so they have equal length and
        // matching order. A null list gives two empty lists.
        val offers = state.shortcutsOffer?.map { it.offer } ?: emptyList()
        val locations = state.shortcutsOffer?.map { it.location } ?: emptyList()
        // With no offers the column is skipped entirely.
        if (offers.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.padding(top = theme.spacing.topPadding()),
                verticalArrangement = Arrangement.Top
            ) {
                buildItems(offers, theme, locations, fragment, this)

            }
        }
    }


    private fun buildItems(
        offers: List<Offer>,
        theme: FlameTheme,
        locations: List<GartaZaLocation>,
        fragment: AccountsHomeComposeFragment,
        scope: LazyListScope,
    ) {
        // The row index picks the matching location: offer 1 goes with locations[1].
        scope.itemsIndexed(offers) { index, offer ->
            val location = locations[index].value
            BelowProductOptions(theme, offer, location) {
                // The row shows only location.value, but the tap passes the whole location object
                // along with the offer id.
                fragment.homeRouter.processOffer(
                    offer.id,
                    locations[index]
                )
            }
        }
    }

}
