/*
 * Carries a standing order's status as three strings: originator, code and description, which Gson
 * reads from the matching JSON keys.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class StandingOrdersStatusInfoOmniDTO(
    @c_2("originator") val originator: String,
    @c_2("statusCode") val statusCode: String,
    @c_2("statusDescription") val statusDescription: String
)
