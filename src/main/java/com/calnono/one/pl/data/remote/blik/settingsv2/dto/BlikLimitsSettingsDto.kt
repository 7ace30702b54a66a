/*
 * Holds the daily money and daily payment limits as BigDecimal, so Gson parses them as exact
 * decimals rather than floating point values.
 */
package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class BlikLimitsSettingsDto(
    @SerializedName("dailyMoneyLimit") val dailyMoneyLimit: BigDecimal,
    @SerializedName("dailyPaymentLimit") val dailyPaymentLimit: BigDecimal
)
