/*
 * Describes an account as a Gson-mapped record in which only accountNo is required. The other
 * fields default to null when omitted from a Kotlin constructor call.
 */
package com.calnono.one.pl.data.remote.topup.dto.accept

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TransferAccountDto(
    @c_2("accountNo") val accountNo: String,
    @c_2("accountType") val accountType: Int? = null,
    @c_2("accountSequenceNumber") val accountSequenceNumber: Int? = null,
    @c_2("accountName") val accountName: String? = null,
)
