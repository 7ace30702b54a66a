/*
 * Pairs one standing order's details with a link object, which Gson reads from the standingOrder
 * and link JSON keys.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto

import androidx.annotation.Keep

import com.calnono.one.data.omni.dto.LinkOmniDTO

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class StandingOrderItemOmniDTO(
    @c_2("standingOrder") val standingOrder: StandingOrderItemDetailOmniDTO,
    @c_2("link") val link: LinkOmniDTO
)
