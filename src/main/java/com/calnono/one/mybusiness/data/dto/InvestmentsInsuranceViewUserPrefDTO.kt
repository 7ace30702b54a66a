/*
 * Pairs InsuranceUserPrefDTO entries with a visibility flag and a presentation order, each
 * nullable and null by default.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentsInsuranceViewUserPrefDTO(
    val insurances: List<InsuranceUserPrefDTO>? = null,
    val isVisible: Boolean? = null,
    val presentationOrderProducts: Int? = null
)
