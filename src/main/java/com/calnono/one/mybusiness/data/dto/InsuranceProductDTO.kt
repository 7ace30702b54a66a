package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
internal data class InsuranceProductDTO(
    val familyCode: String? = null,
    val familyDescription: String? = null
)
