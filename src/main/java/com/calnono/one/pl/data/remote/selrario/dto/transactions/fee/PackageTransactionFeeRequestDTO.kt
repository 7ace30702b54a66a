/*
 * Fee request that pairs a fee id with a swiftSystemId, both held as longs.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.fee

import androidx.annotation.Keep

@Keep
data class PackageTransactionFeeRequestDTO(
    val feeId: Long,
    val swiftSystemId: Long,
)
