/*
 * Immutable product record in which count and term are Int and the remaining fields are strings.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep

@Keep
data class PackageProductDataDTO(
    val productAction: String,
    val productCount: Int,
    val productDate: String,
    val productId: String,
    val productTerm: Int
)
