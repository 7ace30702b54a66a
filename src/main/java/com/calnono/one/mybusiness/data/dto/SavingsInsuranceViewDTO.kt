/*
 * Savings insurance section data: its presentation order, insurance list and visibility, each
 * nullable and defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class SavingsInsuranceViewDTO(
    val presentationOrderProducts: Int? = null,
    val insurances: List<InsuranceDTO>? = null,
    val isVisible: Boolean? = null
)
