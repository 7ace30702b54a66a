/*
 * Maps a possibly null segment name to a user segment type.
 */
package com.calnono.one.storage.usersegment

import com.calnono.one.domain.type.segment.UserSegmentType

interface UserSegmentProvider {
    fun resolveSegmentType(name: String?): UserSegmentType
}
