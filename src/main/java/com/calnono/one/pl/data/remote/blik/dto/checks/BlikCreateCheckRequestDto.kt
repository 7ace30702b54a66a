/*
 * Request body for creating a check ticket, serialized by Gson under the ticket-prefixed JSON
 * keys.
 */
package com.calnono.one.pl.data.remote.blik.dto.checks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Keep preserves these fields through shrinking, and the amount stays a BigDecimal so it is sent
 * without rounding.
 */
@Keep
data class BlikCreateCheckRequestDto(
    @SerializedName("ticketTime")
    val ticketTime: Int,

    @SerializedName("ticketName")
    val ticketName: String,

    @SerializedName("ticketAmount")
    val ticketAmount: BigDecimal,

    @SerializedName("ticketCurrency")
    val ticketCurrency: String,
)
