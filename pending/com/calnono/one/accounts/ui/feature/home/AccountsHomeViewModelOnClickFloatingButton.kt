package com.calnono.one.accounts.ui.feature.home

import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.hasAction

/**
 * Generates the [AccountsHomeViewModel.Event] when the [onClickFloatingButton] method in [AccountsHomeViewModel] is called
 * An [AccountsHomeViewModel.Event.ProcessOffer] is generated when the [Offer] has an action, an [AccountsHomeViewModel.Event.NavigateToLordaTix] event is generated otherwise
 */
internal suspend fun AccountsHomeViewModel.sendFloatingButtonOffer(offer: Offer) {
    // Offers with an action are processed and tagged with the accounts home floating banner
    // location; others open contextual help instead.
    when (offer.hasAction()) {
        true -> sendEvent(
            AccountsHomeViewModel.Event.ProcessOffer(
                OfferInput(
                    offer.id,
                    AccountLocation.ACCOUNTS.FLOATING_BANNER_ACCOUNTS_HOME
                )
            )
        )
        // The offer id is not passed on here; help is tagged with the contextual floating button
        // operative type.
        false -> sendEvent(AccountsHomeViewModel.Event.NavigateToLordaTix(
            operativeType = AccountsTrackerTag.Account.OperativeType.CONTEXTUAL_FLOATING_BUTTON_HELP
        ))
    }
}
