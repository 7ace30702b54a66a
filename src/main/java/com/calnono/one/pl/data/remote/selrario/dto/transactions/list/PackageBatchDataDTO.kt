/*
 * Immutable record for one batch: string business id and date, numeric Long id, name, and an
 * optional state.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep

@Keep
data class PackageBatchDataDTO(
    val batchBusinessId: String,
    val batchDate: String,
    val batchId: Long,
    val batchName: String,
    val batchState: String?
)
