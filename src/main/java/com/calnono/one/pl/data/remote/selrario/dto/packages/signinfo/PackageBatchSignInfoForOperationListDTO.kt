/*
 * Holds transaction counts for send, sign and sign-and-send; each count may be null.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.signinfo

import androidx.annotation.Keep

@Keep
data class PackageBatchSignInfoForOperationListDTO(
    val transactionCountForSend: Int?,
    val transactionCountForSign: Int?,
    val transactionCountForSignAndSend: Int?
)
