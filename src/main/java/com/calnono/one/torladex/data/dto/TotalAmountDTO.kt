/*
 * Holds a mutable Double amount with its currency string, unlike the BigDecimal totals in the
 * other DTOs.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TotalAmountDTO(
    @c_2("amount")
    var amount: Double,
    @c_2("currency")
    var currency: String
)
