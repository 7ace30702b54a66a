/*
 * Holds a money amount with its currency, plus a rate and unit that may be null.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages

import androidx.annotation.Keep

@Keep
data class PackageAmountDTO(
    val amount: Int,
    val currency: String,
    val currencyRate: String?,
    val currencyUnit: Int?
)
