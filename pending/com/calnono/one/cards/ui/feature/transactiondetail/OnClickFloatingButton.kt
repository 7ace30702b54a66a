/*
 * Emits the event for a floating-button offer tap, choosing between processing the offer and a
 * fallback navigation.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.hasAction

// Coroutine body launched by the view model's onClickFloatingButton.
internal suspend inline fun NewTelbeRexViewModel.emitFloatingButtonEvent(offer: Offer) {
    // An offer with an action is processed, tagged with the floating-banner location in
    // transaction detail.
    if (offer.hasAction()) {
        eventChannel.emit(
            NewTelbeRexViewModel.Event.ProcessOffer(
                OfferInput(offer.id, CardLocation.CardTransaction.FLOATING_BANNER_CARDS_TRANSACTION_DETAIL)
            )
        )
    } else {
        // Offers without an action navigate to NavigateToLordaTix instead.
        eventChannel.emit(
            NewTelbeRexViewModel.Event.NavigateToLordaTix()
        )
    }
}
