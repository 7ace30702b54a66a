/*
 * Carries one account of a domestic transfer as a JSON object mapped by Gson; only the account
 * number is required.
 */
package com.calnono.one.pl.data.remote.transaction.domestic.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransferAccountDTO(
    @SerializedName("accountNo")
    val accountNo: String,
    @SerializedName("accountType")
    val accountType: Int? = null,
    @SerializedName("accountSequenceNumber")
    val accountSequenceNumber: Int? = null,
    @SerializedName("accountName")
    val accountName: String? = null
)
