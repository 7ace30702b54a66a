/*
 * Holds an account's two name texts, a user-defined one and a description, as Gson decodes them.
 */
package com.calnono.one.pl.data.remote.blik.dto.phonetransfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikCustomerBankAccountNameDto(
    @SerializedName("userDefined")
    val userDefined: String,
    @SerializedName("description")
    val description: String
)
