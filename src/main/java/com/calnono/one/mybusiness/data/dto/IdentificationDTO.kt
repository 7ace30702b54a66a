/*
 * Carries five optional identifier strings, all null by default, so any of them may be absent.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class IdentificationDTO(
    val internationalIdentification: String? = null,
    val nationalIdentification: String? = null,
    val displayNumber: String? = null,
    val policyNumber: String? = null,
    val portfolioNumber: String? = null
)
