/*
 * Decides what a floating button click does. Offers with an action become a ProcessOfferEvent
 * tagged with the transaction-detail floating banner location; other offers emit
 * NavigateToLordaTixEvent instead.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import com.calnono.one.cards.common.location.CardLocation.CardTransaction
import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexViewModel.Event
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.hasAction

/**
 * Each branch emits exactly one event on eventChannel and may suspend until it is accepted.
 */
private suspend fun TelbeRexViewModel.handleFloatingButtonClick(offer: Offer) = if (offer.hasAction()) {
    eventChannel.emit(
        Event.ProcessOfferEvent(
            OfferInput(
                offer.id,
                CardTransaction.FLOATING_BANNER_CARDS_TRANSACTION_DETAIL,
                false,
            )
        )
    )
} else eventChannel.emit(Event.NavigateToLordaTixEvent())
