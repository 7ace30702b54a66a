/*
 * Two recurring-payment states; isActive is true only for ACTIVE.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.model

enum class BlikRecurringPaymentState {
    ACTIVE,
    INACTIVE;

    val isActive: Boolean
        get() = this == ACTIVE
}
