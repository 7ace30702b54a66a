/*
 * Parses a transaction's amount and status from JSON. Both are nullable, so callers must handle
 * either being absent.
 */
package com.calnono.one.pl.data.remote.blik.dto.checks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class BlikCheckTransactionDto(
    @SerializedName("amount")
    val amount: BigDecimal?,
    @SerializedName("status")
    val status: BlikCheckTransactionStatus?
)
