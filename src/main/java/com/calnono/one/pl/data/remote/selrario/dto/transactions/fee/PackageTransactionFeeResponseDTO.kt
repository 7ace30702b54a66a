/*
 * Fee response that holds only a list of verified slink products.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.fee

import androidx.annotation.Keep

@Keep
data class PackageTransactionFeeResponseDTO(
    val verifiedSlinkProducts: List<PackageTransactionFeeVerifiedSlinkProductDTO>,
)
