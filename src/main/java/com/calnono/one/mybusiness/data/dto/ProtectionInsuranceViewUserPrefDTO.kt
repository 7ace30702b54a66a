/*
 * Groups insurance policy preferences, a visibility flag and an integer presentation order, all
 * defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ProtectionInsuranceViewUserPrefDTO(
    val insurancePolicies: List<InsurancePolicyUserPrefDTO>? = null,
    val isVisible: Boolean? = null,
    val presentationOrderProducts: Int? = null
)
