/*
 * Carries a login id, shop id and amount as one JSON object through Gson.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * BigDecimal keeps the amount exact and is written as a JSON number.
 */
@Keep
data class MicroPaymentAllowedDTO(
    @SerializedName("loginId")
    val loginId: Int,
    @SerializedName("shopId")
    val shopId: Int,
    @SerializedName("transactionAmount")
    val transactionAmount: BigDecimal
)
