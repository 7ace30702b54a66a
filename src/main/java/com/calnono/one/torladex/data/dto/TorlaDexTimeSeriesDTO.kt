/*
 * One named time-series point: a BigDecimal total over a string date range in one currency, where
 * only expected may be null.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class TorlaDexTimeSeriesDTO(
    @c_2("name")
    val name: String,
    @c_2("total")
    val total: BigDecimal,
    @c_2("dateFrom")
    val dateFrom: String,
    @c_2("dateTo")
    val dateTo: String,
    @c_2("expected")
    val expected: String?,
    @c_2("currency")
    val currency: String
)
