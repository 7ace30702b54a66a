package com.calnono.one.pl.galdator.common

import com.calnono.one.domain.type.access.AccessType

/**
 * Access requirement that GaldaTorNavigation attaches to NOTIFICATION_DETAILS only.
 */
enum class GaldaTorAccessType: AccessType {
    NOTIFICATION_DETAIL_ACCESS
}
