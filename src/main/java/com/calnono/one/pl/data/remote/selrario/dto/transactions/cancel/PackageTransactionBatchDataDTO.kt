package com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel

import androidx.annotation.Keep

/**
 * The model holding data of the batch that groups package transfers.
 *  This parameter reflects group data.
 *
 * @param batchBusinessId the batch business identifier
 * @param batchDate the batch date
 * @param batchId the batch id
 * @param batchName the batch name
 * @param batchState the batch state
 * */
@Keep
internal data class PackageTransactionBatchDataDTO(
    val batchBusinessId: String,
    val batchDate: String,
    val batchId: Long,
    val batchName: String,
    val batchState: String
)
