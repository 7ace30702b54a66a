package com.calnono.one.components.view.exchangerate

/**
 * Either rate may be null; decPlaces travels with the rates it applies to.
 */
data class OneExchangeRateInfo(
    val buyRate: ExchangeRateAmountUi?,
    val sellRate: ExchangeRateAmountUi?,
    val exchangeRateType: OneExchangeRateAmountView.ExchangeRateType,
    val decPlaces: Int
)
