/*
 * Carries the same batch key fields as PackageBatchKeyDTO, but both are nullable, so a request can
 * leave either one null.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PackageRequestBatchKeyDTO(
    @SerializedName("batchDate")
    val batchDate: String?,
    @SerializedName("batchId")
    val batchId: Long?
)
