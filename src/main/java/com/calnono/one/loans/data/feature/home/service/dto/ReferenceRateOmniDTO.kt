/*
 * Gson-mapped holder for a single reference index name, read from the JSON key referenceIndexName
 * and kept under @Keep.
 */
package com.calnono.one.loans.data.feature.home.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferenceRateOmniDTO(
    @SerializedName("referenceIndexName")
    val referenceIndexName: String
)
