/*
 * Adds a nullable amount to a provider of a nullable currency code.
 */
package com.dorrebex.android.toolkit.model

import java.math.BigDecimal

interface OptionalAmountWithCurrencyCode : OptionalCurrencyCodeProvider {
    val amount: BigDecimal?
}
