/*
 * Two nullable identifiers for a placement: internal and national.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class PlacementIdentificationDTO(
    val internalIdentification: String? = null,
    val nationalIdentification: String? = null,
)
