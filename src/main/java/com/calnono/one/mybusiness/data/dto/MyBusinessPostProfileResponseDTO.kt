/*
 * Wraps one optional type code string, null when not supplied.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class MyBusinessPostProfileResponseDTO(
    val typeCode: String? = null
)
