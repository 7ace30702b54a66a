/*
 * Enumerates five payment methods plus an UNDEFINED entry.
 */
package com.calnono.one.cards.domain.model.bratator

enum class PaymentMethod {
    MONTHLY_PAYMENT,
    DEFERRED_PAYMENT,
    FIXED_FEE,
    MINIMUM_PAYMENT,
    IMMEDIATE_PAYMENT,
    UNDEFINED
}
