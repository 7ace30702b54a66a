/*
 * Access types that the payment-limits navigation entries can require.
 */
package com.calnono.one.pl.quadazo.common

import com.calnono.one.domain.type.access.AccessType

enum class LimitsAccessType : AccessType {
    PAYMENT_LIMITS_ENTRANCE,
    PAYMENT_LIMITS_ACTIVE
}
