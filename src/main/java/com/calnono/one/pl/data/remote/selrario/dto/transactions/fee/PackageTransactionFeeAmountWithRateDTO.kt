/*
 * Bundles a fee amount with the rate that goes with it.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.fee

import androidx.annotation.Keep

@Keep
data class PackageTransactionFeeAmountWithRateDTO(
    val amount: PackageTransactionFeeAmountDTO,
    val rate: PackageTransactionFeeRateDTO,
)
