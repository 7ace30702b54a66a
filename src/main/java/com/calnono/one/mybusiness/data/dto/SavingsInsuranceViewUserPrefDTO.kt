/*
 * Savings insurance preferences: per-insurance entries, visibility and presentation order, each
 * nullable and defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class SavingsInsuranceViewUserPrefDTO(
    val insurances: List<InsuranceUserPrefDTO>? = null,
    val isVisible: Boolean? = null,
    val presentationOrderProducts: Int? = null
)
