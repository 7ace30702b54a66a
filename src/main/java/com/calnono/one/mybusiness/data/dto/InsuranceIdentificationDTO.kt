/*
 * Holds two optional identifiers for one insurance record, either possibly null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InsuranceIdentificationDTO(
    val internalIdentification: String? = null,
    val externalReference: String? = null
)
