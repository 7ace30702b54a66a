/*
 * Holds a decimal amount with its currency, defaulting to zero and an empty currency, and treats
 * amounts that differ only in decimal scale as equal.
 */
package com.calnono.one.domain.model.common

import java.math.BigDecimal

data class AmountModel(
    val value: BigDecimal = BigDecimal.ZERO,
    val currency: CurrencyModel = CurrencyModel.EMPTY
) {
    // Values are compared numerically, so 1.0 and 1.00 are equal
    override fun equals(other: Any?) = when {
        other !is AmountModel -> false
        value.compareTo(other.value) != 0 -> false
        currency != other.currency -> false
        else -> true
    }

    /**
     * Stripping trailing zeros gives 1.0 and 1.00 the same hash, matching equals, which compares
     * values numerically.
     */
    override fun hashCode() = value.stripTrailingZeros().hashCode() * 31 + currency.hashCode()

}
