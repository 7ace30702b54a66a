/*
 * Maps a list response of standing orders: a list of item DTOs plus the links object returned
 * alongside it.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniStandingOrdersResponseDTO(
    @c_2("standingOrders")
    val standingOrders: List<StandingOrderItemOmniDTO>,
    @c_2("links") val links: StandingOrdersLinksOmniDTO
)
