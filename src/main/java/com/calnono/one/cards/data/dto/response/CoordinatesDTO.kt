/*
 * Holds a latitude and longitude, each kept as a non-null String rather than a number.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class CoordinatesDTO(
    val latitude: String,
    val longitude: String
)
