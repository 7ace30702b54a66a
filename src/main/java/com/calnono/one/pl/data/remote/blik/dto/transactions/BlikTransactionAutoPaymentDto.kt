/*
 * Gson model of auto-payment settings: a required mode and currency, plus optional frequency,
 * amount, dates and delay flag.
 */
package com.calnono.one.pl.data.remote.blik.dto.transactions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName
import java.math.BigDecimal

/**
 * Dates stay raw strings; the keys limitAmount and crcd fill nextBillingAmount and currency, and
 * an unrecognised mode string leaves mode null despite its non-null type.
 */
@Keep
data class BlikTransactionAutoPaymentDto(
    @JsonFieldName("frequency")
    val frequency: String?,
    @JsonFieldName("mode")
    val mode: AutoPaymentMode,
    @JsonFieldName("limitAmount")
    val nextBillingAmount: BigDecimal?,
    @JsonFieldName("crcd")
    val currency: String,
    @JsonFieldName("nextDate")
    val nextDate: String?,
    @JsonFieldName("expiration")
    val expirationDate: String?,
    @JsonFieldName("noDelay")
    val noDelay: Boolean?
)
