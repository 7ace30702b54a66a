/*
 * Describes a recurring payment schedule for Gson, with each property under its SerializedName
 * key. Alias and period type are required, and the holiday rule, fixed or non-fixed dates,
 * validity and freeze periods may be null.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniScheduleDTO(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("periodType")
    val periodType: String,
    @SerializedName("bankHolidayRule")
    val bankHolidayRule: String?,
    @SerializedName("fixedDates")
    val fixedDates: List<String>?,
    @SerializedName("nonFixedDates")
    val nonFixedDates: List<OmniNonFixedDateDTO>?,
    @SerializedName("validityPeriod")
    val validityPeriod: OmniPeriodDTO?,
    @SerializedName("freezePeriods")
    val freezePeriods: List<OmniPeriodDTO>?,
)
