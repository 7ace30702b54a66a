/*
 * Lists navigation targets as InternalNavigation values, each giving its enum name as navigation
 * name, a deep link and a public flag.
 */
package com.calnono.one.pl.valsarex.common

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class ValsarexNavigation : InternalNavigation {
    TRANSPORT,
    VALSAREX_LITE,
    M_COMMERCE_MULTIMEDIA,
    TICKETS_PARKING_TAXI;

    override val navigationName: String
        get() = name

    override val deepLink: String
        get() = when (this) {
            TRANSPORT -> "transport"
            TICKETS_PARKING_TAXI -> "tickets_parking_taxi"
            else -> ""
        }

    override val publicNavigation: Boolean
        get() = when (this) {
            // Only M_COMMERCE_MULTIMEDIA reports false.
            TRANSPORT, TICKETS_PARKING_TAXI, VALSAREX_LITE -> true
            else -> false
        }
}
