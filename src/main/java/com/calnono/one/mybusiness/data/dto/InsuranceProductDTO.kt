/*
 * Holds a product family's code and description, each possibly null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InsuranceProductDTO(
    val familyCode: String? = null,
    val familyDescription: String? = null
)
