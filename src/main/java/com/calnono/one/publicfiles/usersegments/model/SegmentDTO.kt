/*
 * Pairs a bdpType string with its optional list of commercial segments.
 */
package com.calnono.one.publicfiles.usersegments.model

import androidx.annotation.Keep

@Keep
data class SegmentDTO(
    val bdpType: String? = "",
    val commercialSegments: List<CommercialSegmentDTO>? = null
)
