/*
 * Routes a floating-button click to exactly one navigation event, sent through the view model's
 * event channel.
 */
package com.calnono.one.cards.ui.feature.home

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.hasAction

internal suspend fun CardsHomeViewModel.handleFloatingButtonClick(
    offer: Offer,
    location: GartaZaLocation
) {

    // Offers with an action navigate with offer and location; all others go to NavigateToLordaTix.
    if (offer.hasAction()) {
        viewEventChannel.send(CardsHomeViewModel.ViewEvent.NavigateToOffer(offer, location))
    } else {
        viewEventChannel.send(CardsHomeViewModel.ViewEvent.NavigateToLordaTix)
    }
}
