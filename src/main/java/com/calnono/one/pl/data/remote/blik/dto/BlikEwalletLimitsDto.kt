/*
 * Groups the shop and cash cycle limits with a no-PIN amount limit and a no-PIN transaction count.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class BlikEwalletLimitsDto(
    @SerializedName("shopLimits")
    val shopLimits: BlikEwalletLimitsDetailsDto,
    @SerializedName("cashLimits")
    val cashLimits: BlikEwalletLimitsDetailsDto,
    @SerializedName("noPinLimit")
    val noPinLimit: BigDecimal,
    @SerializedName("noPinTrnCnt")
    val noPinTransactionCount: Int = 0
)
