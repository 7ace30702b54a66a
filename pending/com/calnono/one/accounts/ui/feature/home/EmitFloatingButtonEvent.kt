/*
 * Turns an offer into a view model event. Offers with an action are sent for processing, tagged
 * with the home floating banner location. Any other offer leads to help navigation with the
 * contextual floating button tracker tag.
 */
package com.calnono.one.accounts.ui.feature.home

import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.accounts.ui.feature.home.AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.hasAction

private suspend fun AccountsHomeComposeViewModel.emitFloatingButtonEvent(offer: Offer) {
    // Exactly one event is emitted per call, and only the action branch passes on the offer id.
    if (offer.hasAction()) {
        mutableEvents.emit(
            AccountsHomeComposeViewModelEvent.ProcessOffer(
                offerInput = OfferInput(
                    offerId = offer.id,
                    offerLocation = AccountLocation.ACCOUNTS.FLOATING_BANNER_ACCOUNTS_HOME
                )

            )
        )
    } else {
        mutableEvents.emit(
            AccountsHomeComposeViewModelEvent.NavigateToLordaTix(
                trackEventType = AccountsTrackerTag.Account.OperativeType.CONTEXTUAL_FLOATING_BUTTON_HELP
            )
        )
    }
}
