/*
 * Holds one entry of the "banks" JSON list: the bank's name, its id and a nested status object.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankDTO(
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("bankId")
    val bankId: String,
    @SerializedName("status")
    val status: StatusDTO
)
