/*
 * Carries a date range as two mutable strings for Gson to fill.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PeriodDTO(
    @c_2("dateFrom")
    var dateFrom: String,
    @c_2("dateTo")
    var dateTo: String
)
