/*
 * A money value, kept as text, beside its currency, as Gson reads it.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
class TorlaDexAmountDTO(
    @c_2("amount")
    val amount: String,
    @c_2("currency")
    val currency: String
)
