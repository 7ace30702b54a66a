/*
 * Mirrors the domain payment method enum for the UI layer; fromDomain converts domain values into
 * it.
 */
package com.calnono.one.cards.ui.feature.bratator.model

import com.calnono.one.cards.domain.model.bratator.PaymentMethod as DomainPaymentMethod

enum class PaymentMethod {
    MONTHLY_PAYMENT,
    DEFERRED_PAYMENT,
    FIXED_FEE,
    MINIMUM_PAYMENT,
    IMMEDIATE_PAYMENT,
    UNDEFINED;

    companion object {
        /**
         * Maps each domain constant to the same-named UI constant. A null argument, or any domain
         * value not listed, falls to UNDEFINED, so the result is never null.
         */
        fun fromDomain(domainPaymentMethod: DomainPaymentMethod?) = when (domainPaymentMethod) {
            DomainPaymentMethod.MONTHLY_PAYMENT -> MONTHLY_PAYMENT
            DomainPaymentMethod.DEFERRED_PAYMENT -> DEFERRED_PAYMENT
            DomainPaymentMethod.FIXED_FEE -> FIXED_FEE
            DomainPaymentMethod.MINIMUM_PAYMENT -> MINIMUM_PAYMENT
            DomainPaymentMethod.IMMEDIATE_PAYMENT -> IMMEDIATE_PAYMENT
            else -> UNDEFINED
        }
    }
}
