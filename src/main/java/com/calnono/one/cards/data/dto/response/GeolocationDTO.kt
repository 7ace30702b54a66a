/*
 * Response model that wraps a location's coordinates in a single field.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class GeolocationDTO(
    val coordinates: CoordinatesDTO
)
