/*
 * Pairs a day name with its order within a period, both as Gson-mapped strings.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * orderInPeriod is a String, not a number, so it is written and read as JSON text.
 */
@Keep
data class OmniByDayNameDTO(
    @SerializedName("dayName")
    val dayName: String,
    @SerializedName("orderInPeriod")
    val orderInPeriod: String
)
