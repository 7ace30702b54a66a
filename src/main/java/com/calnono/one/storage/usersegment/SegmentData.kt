/*
 * Pairs a resolved user segment type with the nullable name it came from.
 */
package com.calnono.one.storage.usersegment

import com.calnono.one.domain.type.segment.UserSegmentType

data class SegmentData(
    val segmentType: UserSegmentType,
    val segmentName: String?
)
