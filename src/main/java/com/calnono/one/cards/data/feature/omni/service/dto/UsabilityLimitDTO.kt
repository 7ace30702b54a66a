/*
 * Pairs an amount with a limit code and description; Keep stops shrinking tools from renaming the
 * class, whose fields Gson reads by reflection.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep

import com.calnono.one.data.omni.dto.AmountOmniDTO

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class UsabilityLimitDTO(
    @c_2("usabilityLimit")
    val usabilityLimit: AmountOmniDTO,
    @c_2("usabilityLimitCode")
    val usabilityLimitCode: String,
    @c_2("usabilityLimitDescription")
    val usabilityLimitDescription: String
)
