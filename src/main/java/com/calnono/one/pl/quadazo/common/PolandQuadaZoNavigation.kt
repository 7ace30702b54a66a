/*
 * Navigation targets for the limits screens, each giving its enum name as navigation name, an
 * optional access type and a deep-link string.
 */
package com.calnono.one.pl.quadazo.common

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class PolandQuadaZoNavigation : InternalNavigation {
    TRANSFER_LIMITS,
    PAYMENT_LIMITS,
    PAYMENT_LIMITS_ACTIVE;

    override val navigationName: String = name
    /**
     * Only the two payment-limits entries need an access type, and TRANSFER_LIMITS gets null.
     */
    override val accessTypeTo: AccessType?
        get() = when (this) {
            PAYMENT_LIMITS -> LimitsAccessType.PAYMENT_LIMITS_ENTRANCE
            PAYMENT_LIMITS_ACTIVE -> LimitsAccessType.PAYMENT_LIMITS_ACTIVE
            else -> null
        }
    /**
     * The when covers all three entries, so a new entry must be added here before the code
     * compiles.
     */
    override val deepLink: String
        get() = when (this) {
            TRANSFER_LIMITS -> "transfer_limits"
            PAYMENT_LIMITS -> "payment_limits"
            PAYMENT_LIMITS_ACTIVE -> "transfer_limits_active"
        }
}
