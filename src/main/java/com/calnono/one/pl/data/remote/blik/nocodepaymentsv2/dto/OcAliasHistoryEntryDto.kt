/*
 * Parses one history entry for an alias, including a nested merchant object; amount is a
 * BigDecimal, so Gson keeps its decimal digits exactly.
 */
package com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class OcAliasHistoryEntryDto(
    @SerializedName("status") val status: Int,
    @SerializedName("date") val date: String,
    @SerializedName("trnId") val trnId: Int,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("merchant") val merchant: OcAliasHistoryMerchantDto
)
