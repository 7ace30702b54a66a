/*
 * Groups a required direct amount with an optional indirect one, and both use the same
 * amount-and-currency shape.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniPaymentAmountInfoDTO(
    @c_2("direct") val direct: OmniDirectDTO,
    @c_2("indirect") val indirect: OmniDirectDTO?
)
