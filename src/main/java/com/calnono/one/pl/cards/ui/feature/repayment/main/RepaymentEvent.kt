/*
 * Lists the one-off events of the repayment screen; ShowSummary carries the card's virtual PAN and
 * account number, and handleRepaymentDataError sends GenericError.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

sealed class RepaymentEvent {
    data class ShowSummary(val virtualPan: String, val accountNumber: String) : RepaymentEvent()
    data object ShowCardSelection : RepaymentEvent()
    data object NotEnoughProductsError : RepaymentEvent()
    data object GenericError : RepaymentEvent()
}
