/*
 * Immutable debit amount held as BigDecimal, which avoids floating-point rounding; only
 * currencyRate may be null.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PackageTransactionDebitAmountDataDTO(
    val amount: BigDecimal,
    val currency: String,
    val currencyRate: String?,
    val currencyUnit: Int
)
