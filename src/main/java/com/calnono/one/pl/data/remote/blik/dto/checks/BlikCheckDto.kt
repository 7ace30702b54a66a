/*
 * Gson model of one check, where the JSON authCodeId key fills checkId, alongside its ticket data
 * and transaction.
 */
package com.calnono.one.pl.data.remote.blik.dto.checks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikCheckDto(
    @SerializedName("authCodeId") val checkId: Int,
    @SerializedName("ticketData") val ticketData: BlikCheckTicketDto,
    @SerializedName("transaction") val transaction: BlikCheckTransactionDto
)
