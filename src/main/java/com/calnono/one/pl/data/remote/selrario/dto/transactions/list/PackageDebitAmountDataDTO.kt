/*
 * Holds a debit amount and its unit as exact BigDecimal values, while the currency rate stays a
 * String.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PackageDebitAmountDataDTO(
    val amount: BigDecimal,
    val currency: String,
    val currencyRate: String,
    val currencyUnit: BigDecimal
)
