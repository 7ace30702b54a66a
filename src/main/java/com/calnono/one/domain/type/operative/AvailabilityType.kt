/*
 * Four availability levels, plus a Boolean mapping onto them.
 */
package com.calnono.one.domain.type.operative

enum class AvailabilityType {
    NOT_ENABLED,
    NOT_AVAILABLE_HIDDEN,
    NOT_AVAILABLE_VISIBLE,
    AVAILABLE
}

/**
 * true always gives AVAILABLE; false returns notAvailableCase unchanged, so passing AVAILABLE
 * makes both branches agree.
 */
fun Boolean.toAvailability(notAvailableCase: AvailabilityType): AvailabilityType {
    return if (this) AvailabilityType.AVAILABLE else notAvailableCase
}
