/*
 * Carries startDate and endDate as plain non-null strings, and no date format is enforced here.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniPeriodDTO(
    @c_2("startDate") val startDate: String,
    @c_2("endDate") val endDate: String
)
