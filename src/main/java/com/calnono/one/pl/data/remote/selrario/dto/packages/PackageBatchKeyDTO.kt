/*
 * Identifies a batch by a date string and a numeric id, with SerializedName fixing the JSON keys
 * even if properties are renamed.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PackageBatchKeyDTO(
    @SerializedName("batchDate")
    val batchDate: String,
    @SerializedName("batchId")
    val batchId: Long
)
