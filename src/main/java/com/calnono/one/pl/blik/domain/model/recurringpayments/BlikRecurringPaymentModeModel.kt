/*
 * Declares three enum constants, A, M and O, with no other members.
 */
package com.calnono.one.pl.blik.domain.model.recurringpayments

enum class BlikRecurringPaymentModeModel {
    A,
    M,
    O
}
