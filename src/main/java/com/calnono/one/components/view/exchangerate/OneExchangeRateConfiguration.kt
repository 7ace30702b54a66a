package com.calnono.one.components.view.exchangerate

import com.calnono.one.domain.model.common.AmountModel

/**
 * Holds the rate list, currencies, amounts and converter switch; onExchangeRatesInfo is a var, so
 * its OneExchangeRateInfo callback can be set after construction.
 */
data class OneExchangeRateConfiguration(
    val exchangeRates: List<CurrencyRate>,
    val defaultCurrency: String,
    val originCurrency: String,
    val recipientCurrency: String,
    val originAmount: CharSequence?,
    val recipientAmount: AmountModel?,
    val enableCurrencyConverter: Boolean,
    var onExchangeRatesInfo: ((OneExchangeRateInfo) -> Unit)?
)
