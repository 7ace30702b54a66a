/*
 * Maps one JSON response onto properties via Gson annotations; amount and dates stay unparsed
 * strings beside the structured transactionAmount and payeeId.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TrustCheckResponseDto(
    @c_2("accountName") val accountName: String,
    @c_2("accountNo") val accountNo: String,
    @c_2("amount") val amount: String,
    @c_2("currency") val currency: String,
    @c_2("firstPostingDate") val firstPostingDate: String,
    @c_2("payeeId") val payeeId: PayeeIdDTO,
    @c_2("postingDate") val postingDate: String,
    @c_2("recipientType") val recipientType: String,
    @c_2("title") val title: String,
    @c_2("transactionAmount") val transactionAmount: TransactionAmount,
    @c_2("trustedExpired") val trustedExpired: Boolean
)
