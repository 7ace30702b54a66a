/*
 * Wraps one response: a nullable operation list and its summary.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key "summary" is read into the property operationSummary, so its Kotlin name differs
 * from the key.
 */
@Keep
data class PolandQuavaVioOperationListDTO(
    @field:c_2("operationList") val operationList: List<PolandQuavaVioOperationDTO>?,
    @field:c_2("summary") val operationSummary: PolandQuavaVioOperationSummaryDTO
)
