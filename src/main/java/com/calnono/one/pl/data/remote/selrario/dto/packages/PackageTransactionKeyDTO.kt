/*
 * Identifies a transaction, with SerializedName mapping the JSON keys "date" and "id" to the
 * longer Kotlin property names.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PackageTransactionKeyDTO(
    @SerializedName("date")
    val transactionDate: String,
    @SerializedName("id")
    val transactionKey: Long
)
