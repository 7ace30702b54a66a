/*
 * Gson model of an account whose JSON key number is read into accountNumber.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopupBluemediaAccountDto(
    @SerializedName("number")
    val accountNumber: String,
    @SerializedName("name")
    val name: String,
)
