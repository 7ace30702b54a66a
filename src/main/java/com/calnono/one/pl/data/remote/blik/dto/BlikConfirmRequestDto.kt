/*
 * Request body of three fields: transactionDate and confirmFlag are both plain strings, while
 * loginId may be null.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikConfirmRequestDto(
    @SerializedName("transactionDate")
    val transactionDate: String,
    @SerializedName("confirmFlag")
    val confirmFlag: String,
    @SerializedName("loginId")
    val loginId: String?
)
