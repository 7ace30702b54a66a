/*
 * Visibility, display order and security list for a securities view; every field defaults to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class SecuritiesViewDTO(
    val presentationOrderProducts: Int? = null,
    val securities: List<SecurityDTO>? = null,
    val isVisible: Boolean? = null
)
