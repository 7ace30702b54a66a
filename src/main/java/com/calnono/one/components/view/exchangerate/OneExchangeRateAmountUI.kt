/*
 * Carries one rate with its currency code and unit count out to exchange-rate listeners.
 */
package com.calnono.one.components.view.exchangerate

import java.math.BigDecimal

data class OneExchangeRateAmountUI(
    val value: BigDecimal,
    val currencyCode: String,
    val currencyUnit: Int
)
