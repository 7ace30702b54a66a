/*
 * Immutable record of one signing entry: four integer fields, with time and state kept as strings.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel

import androidx.annotation.Keep

@Keep
data class PackageTransactionSignHistoryDataDTO(
    val signApplicationId: Int,
    val signCifNumber: Int,
    val signLoginId: Int,
    val signResult: Int,
    val signTime: String,
    val signTrnState: String
)
