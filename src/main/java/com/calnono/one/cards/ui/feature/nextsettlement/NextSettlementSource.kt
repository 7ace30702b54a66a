package com.calnono.one.cards.ui.feature.nextsettlement

import app.bills.state.PaymentOption

/**
 * The next settlement's payment-type section: the card's current payment option, as the view model
 * sets it from the selected method and the status content reads it (null shows no option).
 */
data class NextSettlementSource(val paymentOption: PaymentOption?)
