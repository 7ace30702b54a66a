/*
 * Serializes byDayNumber as a Long and byDayName as a nested object, and both fields are required.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniNonFixedDateDTO(
    @c_2("byDayNumber") val byDayNumber: Long,
    @c_2("byDayName") val byDayName: OmniByDayNameDTO
)
