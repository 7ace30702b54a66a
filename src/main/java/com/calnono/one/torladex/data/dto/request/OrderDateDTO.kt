/*
 * Date range sent as two plain strings; nothing here checks their format or order.
 */
package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OrderDateDTO(
    @c_2("dateFrom") val dateFrom: String,
    @c_2("dateTo") val dateTo: String
)
