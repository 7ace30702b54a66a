package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * amount is a whole Int here, while TorlaDexAmountDTO keeps its amount as a String, so the
 * two formats are not interchangeable.
 */
@Keep
data class ExpectedAmountDTO(
    @c_2(value = "amount")
    var amount: Int,
    @c_2(value = "currency")
    var currency: String
)
