/*
 * Gson model of one account, binding two integer and two string properties to their JSON keys.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountDataDTO(
    @SerializedName("accountType") val accountType: Int,
    @SerializedName("sequenceNumber") val sequenceNumber: Int,
    @SerializedName("accountNo") val accountNo: String,
    @SerializedName("accountName") val accountName: String
)
