/*
 * Identifies an operation by a posting-date string plus an integer operationLP.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandQuavaVioOperationIdDTO(
    @field:c_2("postingDate") val postingDate: String,
    @field:c_2("operationLP") val operationLP: Int
)
