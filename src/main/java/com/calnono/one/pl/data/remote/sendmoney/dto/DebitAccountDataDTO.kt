/*
 * Describes a debit account by type, sequence number, account number and name; Gson fails on a
 * non-integer value for either Int field.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DebitAccountDataDTO(
    @JsonKey("accountType")
    val accountType: Int,
    @JsonKey("accountSequenceNumber")
    val accountSequenceNumber: Int,
    @JsonKey("accountNo")
    val accountNo: String,
    @JsonKey("accountName")
    val accountName: String
)
