/*
 * Immutable holder for one package batch's details: non-null per-state counts and two
 * PackageAmountDTO totals, plus nullable access-mask, option, challenge and transaction-hash
 * fields that may be absent.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.set

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageAmountDTO

@Keep
data class PackageBatchDetailsDTO(
    val acceptedCount: Int,
    val amount: PackageAmountDTO,
    val batchAccessMask: List<PackageBatchAccessMaskDTO>?,
    val batchOptions: Int?,
    val cancelledCount: Int,
    val challenge: String?,
    val challengeLoginId: Int?,
    val entryCount: Int,
    val firstSignCount: Int,
    val importedCount: Int,
    val postedCount: Int,
    val rejectedCount: Int,
    val signedAmount: PackageAmountDTO,
    val signedCount: Int,
    val transactionHash: String?,
    val transactionHashEncoding: Int?,
    val transactionHashTimestamp: String?,
    val transactionHashVariant: Int?,
    val trashedCount: Int
)
