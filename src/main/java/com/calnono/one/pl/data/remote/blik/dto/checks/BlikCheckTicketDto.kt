/*
 * Holds one check ticket parsed from JSON by Gson. The amount is a BigDecimal, so decimal values
 * are kept exactly without floating-point rounding.
 */
package com.calnono.one.pl.data.remote.blik.dto.checks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Keep stops code shrinking from renaming or removing these fields.
 */
@Keep
data class BlikCheckTicketDto(
    @SerializedName("ticket")
    val ticket: String,
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("name")
    val name: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("expiryTime")
    val expiryTime: String,
    @SerializedName("status")
    val status: BlikCheckTicketStatusDto
)
