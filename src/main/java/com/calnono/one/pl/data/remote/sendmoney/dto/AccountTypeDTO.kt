/*
 * Pairs an account type's code and name with nested details; none of the three fields is declared
 * nullable.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountTypeDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("details")
    val details: AccountTypeDetailsDTO
)
