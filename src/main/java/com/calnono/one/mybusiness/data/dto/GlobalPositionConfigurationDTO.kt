/*
 * Holds a nullable colour and type code, both defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class GlobalPositionConfigurationDTO(
    val colour: String? = null,
    val typeCode: String? = null
)
