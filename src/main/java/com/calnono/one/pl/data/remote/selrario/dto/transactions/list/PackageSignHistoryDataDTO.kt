/*
 * Holds one signing record: the ids are Long, cifNumber and result are Int, and only signTrnState
 * may be null.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep

@Keep
data class PackageSignHistoryDataDTO(
    val signApplicationId: Long,
    val signCifNumber: Int,
    val signLoginId: Long,
    val userName: String,
    val signResult: Int,
    val signTime: String,
    val signTrnState: String?
)
