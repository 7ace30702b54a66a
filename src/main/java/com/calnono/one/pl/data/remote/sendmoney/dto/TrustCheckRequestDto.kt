/*
 * Gson maps TrustCheckRequestDto's transactionKey property to the JSON key payeeId, next to the
 * destination account number.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrustCheckRequestDto(
    @SerializedName("payeeId") val transactionKey: PayeeIdDTO,
    @SerializedName("dstAccountNo") val dstAccountNo: String,
)
