/*
 * Immutable credit amount, using BigDecimal for the amount and currency unit to keep exact
 * decimals, with currency and rate held as strings.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PackageCreditAmountDataDTO(
    val amount: BigDecimal,
    val currency: String,
    val currencyRate: String,
    val currencyUnit: BigDecimal
)
