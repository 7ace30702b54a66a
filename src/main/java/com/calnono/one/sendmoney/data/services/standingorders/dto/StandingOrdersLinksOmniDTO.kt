/*
 * Holds the pagination links of a standing-order list response. Any of the underscore-prefixed
 * keys may be missing, which leaves that property null.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto

import androidx.annotation.Keep

import com.calnono.one.data.omni.dto.LinkOmniDTO

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class StandingOrdersLinksOmniDTO(
    @c_2("_first") val first: LinkOmniDTO?,
    @c_2("_next") val next: LinkOmniDTO?,
    @c_2("_prev") val prev: LinkOmniDTO?,
    @c_2("_last") val last: LinkOmniDTO?
)
