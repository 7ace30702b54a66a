/*
 * Lists the two states a recurring payment can have: ACTIVE or INACTIVE.
 */
package com.calnono.one.pl.data.remote.blik.recurringpayments.dto

import androidx.annotation.Keep

@Keep
enum class RecurringPaymentStatusDto { ACTIVE, INACTIVE }
