/*
 * Routes a paired dialog state and real-time offer state to the fragment. An activate-card dialog
 * state reports the selected card's state and pop-up message. An over-credit-limit state shows a
 * credit warning, and both its dismiss and its cancel move accessibility focus back to the top
 * bar. Every other state applies the offer state, but only when no help bubble is shown.
 */
package com.calnono.one.cards.ui.feature.home

import callback.DialogCallback
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel

internal fun handleDialogState(
    model: CardsHomeViewModel,
    fragment: CardsHomeFragment,
    pair: Pair<CardsHomeViewModel.DialogState, RealTimeOfferViewModel.RealTimeOfferState>
): Unit = pair.let {
    val dialogState = it.first
    val offerState = it.second
    when (dialogState) {
        is CardsHomeViewModel.DialogState.ShowActivateCardDialog -> {
            // When no card is selected, nothing is shown.
            model.getSelectedCard()?.let { card ->
                fragment.onCardStateUpdate(card.cardState, card.popUpMessageId)
            }
        }

        is CardsHomeViewModel.DialogState.ShowCardOverCreditLimitDialog -> fragment.showCreditWarning(
            type = CoreCreditCardWarningDialogType.OVER_CREDIT_LIMIT,
            onDismiss = DialogCallback {
                hideTopBarOnDismiss(fragment = fragment)
            },
            onCancel = {
                hideTopBarOnCancel(fragment = fragment)
            }
        )

        else -> {
            // While the help bubble is shown, the offer state is dropped rather than kept for
            // later.
            if (!model.isHelpBubbleShown) {
                fragment.applyOfferState(offerState, false)
            }
        }
    }
}

/**
 * Handle credit warning dialog dismiss
 */
private fun hideTopBarOnDismiss(fragment: CardsHomeFragment) {
    // Dismiss and cancel share this behaviour. If the top bar manager has no top bar, nothing
    // happens.
    fragment.getTopBarManager().getTopBar()?.focusPrimaryTitleForAccessibility()
}

/**
 * Handle credit warning dialog cancel
 */
private fun hideTopBarOnCancel(fragment: CardsHomeFragment) {
    fragment.getTopBarManager().getTopBar()?.focusPrimaryTitleForAccessibility()
}
