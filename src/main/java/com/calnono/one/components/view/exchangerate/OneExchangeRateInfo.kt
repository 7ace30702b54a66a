package com.calnono.one.components.view.exchangerate

/**
 * Holds optional buy and sell amounts, together with the rate type and the number of decimal
 * places.
 */
data class OneExchangeRateInfo(
    val buyRate: OneExchangeRateAmountUI?,
    val sellRate: OneExchangeRateAmountUI?,
    val exchangeRateType: OneExchangeRateAmountView.ExchangeRateType,
    val decPlaces: Int
)
