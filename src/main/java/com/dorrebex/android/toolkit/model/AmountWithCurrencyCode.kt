/*
 * Narrows both the amount and the currency code to non-null values.
 */
package com.dorrebex.android.toolkit.model

import java.math.BigDecimal

interface AmountWithCurrencyCode : OptionalAmountWithCurrencyCode, CurrencyCodeProvider {

    override val amount: BigDecimal
}
