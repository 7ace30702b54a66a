/*
 * Identifies one payee account to delete by payeeId and accountNo; if not passed, stamp defaults
 * to 0 and deletionStatus to null.
 */
package com.calnono.one.pl.data.remote.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeletePayeeDto(
    @SerializedName("payeeId")
    val payeeId: String,
    @SerializedName("accountNo")
    val accountNo: String,
    @SerializedName("stamp")
    val stamp: Int = 0,
    @SerializedName("deletionStatus")
    val deletionStatus: Int? = null
)
