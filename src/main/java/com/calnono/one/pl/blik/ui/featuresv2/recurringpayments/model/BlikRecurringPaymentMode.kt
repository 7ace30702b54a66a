/*
 * Three recurring-payment mode values, with no properties or behavior.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.model

enum class BlikRecurringPaymentMode {
    A, M, O
}
