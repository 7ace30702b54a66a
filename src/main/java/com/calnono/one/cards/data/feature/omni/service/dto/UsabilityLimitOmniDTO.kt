/*
 * Maps the same three JSON keys as UsabilityLimitDTO but declares the amount last, which changes
 * constructor and componentN order, not JSON mapping.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep

import com.calnono.one.data.omni.dto.AmountOmniDTO

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class UsabilityLimitOmniDTO(
    @c_2("usabilityLimitCode")
    val usabilityLimitCode: String,
    @c_2("usabilityLimitDescription")
    val usabilityLimitDescription: String,
    @c_2("usabilityLimit")
    val usabilityLimit: AmountOmniDTO
)
