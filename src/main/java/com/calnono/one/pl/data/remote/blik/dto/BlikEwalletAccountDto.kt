/*
 * Maps the JSON keys srcAccNo and srcAccName onto the Kotlin properties accountNumber and
 * accountName.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikEwalletAccountDto(
    @SerializedName("srcAccNo")
    val accountNumber: String,
    @SerializedName("srcAccName")
    val accountName: String
)
