/*
 * Fee rate as a BigDecimal value, with its currency codes held in one string.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.fee

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PackageTransactionFeeRateDTO(
    val currencyCodes: String,
    val value: BigDecimal,
)
