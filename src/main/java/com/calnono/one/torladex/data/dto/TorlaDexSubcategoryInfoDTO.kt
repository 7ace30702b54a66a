/*
 * Groups a named subcategory's amount with its time-series points, each holding its own dates,
 * total and currency.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TorlaDexSubcategoryInfoDTO(
    @c_2("name")
    val name: String,
    @c_2("amount")
    val amount: TorlaDexAmountDTO,
    @c_2("timeSeries")
    val timeSeries: List<TorlaDexTimeSeriesDTO>
)
