/*
 * Holds transaction hash details; the hash itself may be null, while timestamp, encoding and
 * variant are required.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.sign

import androidx.annotation.Keep

@Keep
data class PackageTransactionHashDataDTO(
    val transactionHash: String?,
    val transactionHashEncoding: Int,
    val transactionHashTimestamp: String,
    val transactionHashVariant: Int
)
