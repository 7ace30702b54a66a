/*
 * Holds one territory code, read from the JSON key "code".
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TerritoryOmniDTO(
    @SerializedName("code")
    val code: String
)
