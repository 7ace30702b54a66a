/*
 * Limits read back from JSON, grouped as cash, shop and cheque; unlike the request, all three are
 * declared non-null.
 */
package com.calnono.one.pl.data.remote.blik.limitsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikLimitsResponseDto(
    @SerializedName("cash")
    val cash: CashDto,
    @SerializedName("shop")
    val shop: ShopDto,
    @SerializedName("cheque")
    val cheque: ChequeDto
)
