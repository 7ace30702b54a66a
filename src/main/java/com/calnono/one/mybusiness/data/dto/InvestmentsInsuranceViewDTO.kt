/*
 * Describes an investment insurance view by its presentation order, insurance list and visibility
 * flag, all null by default.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentsInsuranceViewDTO(
    val presentationOrderProducts: Int? = null,
    val insurances: List<InsuranceDTO>? = null,
    val isVisible: Boolean? = null,
)
