/*
 * Credit account payload mapped by Gson; accountType and accountSequenceNumber are plain Ints,
 * while accountNo stays a String, keeping any leading zeros.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreditAccountDataDTO(
    @SerializedName("accountType")
    val accountType: Int,
    @SerializedName("accountSequenceNumber")
    val accountSequenceNumber: Int,
    @SerializedName("accountNo")
    val accountNo: String,
    @SerializedName("accountName")
    val accountName: String
)
