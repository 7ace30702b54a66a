/*
 * One balance figure: an amount and its last update time, kept as an unparsed String.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
class TorlaDexBalanceDTO(
    @c_2("amount")
    val amount: TorlaDexAmountDTO,
    @c_2("lastUpdateDate")
    val lastUpdate: String
)
