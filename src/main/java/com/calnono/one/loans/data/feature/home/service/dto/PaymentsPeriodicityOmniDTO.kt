/*
 * Holds a loan's payment periodicity only as the description text under "periodTypeDescription".
 */
package com.calnono.one.loans.data.feature.home.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PaymentsPeriodicityOmniDTO(
    @SerializedName("periodTypeDescription")
    val periodTypeDescription: String
)
