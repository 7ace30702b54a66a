/*
 * Immutable product record; productDate stays an unparsed string, while count and term are
 * integers.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel

import androidx.annotation.Keep

@Keep
data class PackageTransactionProductDataDTO(
    val productAction: String,
    val productCount: Int,
    val productDate: String,
    val productId: String,
    val productTerm: Int
)
