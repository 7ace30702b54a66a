/*
 * Describes a payment method by its masked id and a type string.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class PaymentMethodsDTO(
    val maskedId: String,
    val type: String
)
