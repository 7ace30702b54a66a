/*
 * Narrows the amount to non-null while the currency code stays nullable.
 */
package com.dorrebex.android.toolkit.model

import java.math.BigDecimal

interface AmountWithOptionalCurrencyCode : OptionalAmountWithCurrencyCode, OptionalCurrencyCodeProvider {
    override val amount: BigDecimal
}
