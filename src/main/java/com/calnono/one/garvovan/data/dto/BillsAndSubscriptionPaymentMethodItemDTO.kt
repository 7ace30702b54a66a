/*
 * Pairs a non-null masked id and type for one payment method.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionPaymentMethodItemDTO(
    val maskedId: String,
    val type: String
)
