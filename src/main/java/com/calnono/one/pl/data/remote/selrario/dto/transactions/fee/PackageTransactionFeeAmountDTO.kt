/*
 * Fee amount given as a currency code string with an exact BigDecimal value.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.fee

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PackageTransactionFeeAmountDTO(
    val currencyCode: String,
    val value: BigDecimal,
)
