/*
 * Holds the current balance: an AmountDTO plus its last update date, which stays an unparsed
 * string.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CurrentDTO(
    @SerializedName("amount")
    val amount: AmountDTO,
    @SerializedName("lastUpdateDate")
    val lastUpdateDate: String
)
