/*
 * Pairs an amount object with a trade currency that may be null or missing in the JSON.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniDirectDTO(
    @c_2("amount") val amount: AmountOmniDTO,
    @c_2("tradeCurrency") val tradeCurrency: String?
)
