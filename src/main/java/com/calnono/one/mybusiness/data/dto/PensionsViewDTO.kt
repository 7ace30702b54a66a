/*
 * Pension entries with a display-order number and a nullable visibility flag.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class PensionsViewDTO(
    val presentationOrderProducts: Int? = null,
    val pensions: List<PensionDTO>? = null,
    val isVisible: Boolean? = null,
)
