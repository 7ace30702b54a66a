/*
 * Pairs an amount with its currency and an optional base-currency equivalent, deserialized from
 * remote JSON by Gson.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Keep stops code shrinking from renaming the fields that Gson reads by reflection.
 */
@Keep
data class PolandAmountDTO(
    @SerializedName("value")
    val value: BigDecimal,
    @SerializedName("valueInBaseCurrency")
    val valueInBaseCurrency: BigDecimal?,
    @SerializedName("currencyCode")
    val currencyCode: PolandCurrencyDTO
)
