package com.calnono.one.pl.cards.ui.feature.repayment

/**
 * Represents actions to execute, usually triggered by UI events.
 */
internal sealed interface PolandSolmeTraContainerViewEvent {
    /**
     * Navigates to the main card repayment screen.
     */
    data object NavigateToMainRepaymentCardView : PolandSolmeTraContainerViewEvent
}
