/*
 * Start and end of a validity period, kept as nullable strings rather than date types.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ValidityPeriodDTO(
    @c_2("startDateTime") val startDateTime: String?,
    @c_2("endDateTime") val endDateTime: String?
)
