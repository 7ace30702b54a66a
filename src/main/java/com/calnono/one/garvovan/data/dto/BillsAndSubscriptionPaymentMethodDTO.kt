/*
 * Describes one payment method; typeDescription, lastPaymentDate and token may be null, while the
 * other three fields cannot be.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionPaymentMethodDTO(
    val imgCode: String,
    val maskedId: String,
    val type: String,
    val typeDescription: String?,
    val lastPaymentDate: String?,
    val token: BillsAndSubscriptionTokenDTO?,
)
