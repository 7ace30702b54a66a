/*
 * Carries a term deposit's current balance as an exact BigDecimal value paired with its currency
 * code.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class PolandSavingTermDetailsCurrentBalanceDTO(
    @c_2("value")
    val value: BigDecimal,
    @c_2("currencyCode")
    val currencyCode: String

)
