/*
 * Gson model of an account type: a numeric code, a name and nested Details.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountType(
    @SerializedName("code")
    val code: Int,
    @SerializedName("details")
    val details: Details,
    @SerializedName("name")
    val name: String
)
