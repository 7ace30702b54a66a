/*
 * One-off effects of the confirmation screen; its only case requests the automatic-repayment web
 * view.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.confirmation

sealed interface SolmeTraConfirmationEffect {
    data object ShowAutoRepaymentWebView : SolmeTraConfirmationEffect
}
